package connecting

import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.connectingTV.ConnectingTVFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The connect job of the connecting screen: connects the remote to the picked TV, as a reconnect
 * when the screen was opened with "fromReconnect". completion is the continuation it was built
 * with, never read.
 */
class ConnectTvTask(
    val fragment: ConnectingTVFragment,
    val tv: TvEntity,
    val completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A missing arguments bundle or key counts as a first connect. The activity cast throws if
        // the fragment sits in another activity.
        val fromReconnect = fragment.arguments?.getBoolean("fromReconnect") ?: false
        (fragment.myActivity as RemoteActivity).connectTv(tv, fromReconnect)
    }
}
