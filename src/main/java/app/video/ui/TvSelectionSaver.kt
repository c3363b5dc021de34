package app.video.ui

import com.bridaren.casttotv.model.TvEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the TV the remote has just connected to, with its pairing token, in the `tv` table, so a
 * later connection finds the token. [completion] is the coroutine's continuation slot, unused here.
 */
class TvSelectionSaver(
    private val holder: TvSelectionHolder,
    private val tvEntity: TvEntity,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is not used; the insert runs in whatever context the caller launched this block
     * in.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        holder.repositorySource.insertTvEntity(tvEntity)
    }
}
