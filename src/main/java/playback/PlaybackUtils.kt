package playback

import android.content.Context
import app.cast.MediaCastFlow
import app.connection.ConnectionHelper
import com.google.android.gms.cast.MediaSeekOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Casts a phone file to the connected Cast receiver through MediaCastFlow, and tells the preview
 * screens whether a cast is on.
 */
object PlaybackUtils {

    private val castStateFlow = MutableStateFlow(false)

    // True once a file has been handed to the receiver, until release.
    val castState: StateFlow<Boolean> = castStateFlow

    private var castJob: Job? = null

    fun isConnected(context: Context): Boolean =
        ConnectionHelper.getSession(context)?.isConnected == true

    // The receiver already holds media loaded by a cast.
    fun isCasting(context: Context): Boolean =
        isConnected(context) && ConnectionHelper.getSession(context)?.remoteMediaClient?.hasMediaSession() == true

    /**
     * Serves uri from this phone and loads it on the receiver; contentType is the Cast
     * MediaMetadata type (4 photo, 1 video, 3 audio). Without a session nothing is cast.
     */
    fun castMedia(
        context: Context,
        scope: CoroutineScope,
        uri: String,
        mimeType: String,
        contentType: Int,
        photoName: String,
    ) {
        val session = ConnectionHelper.getSession(context) ?: return
        castJob?.cancel()
        castJob = scope.launch {
            MediaCastFlow(mimeType, contentType, uri, context, photoName, session).start()
            castStateFlow.value = true
        }
    }

    fun seekRemoteTo(context: Context, position: Long) {
        ConnectionHelper.getSession(context)?.remoteMediaClient?.seek(
            MediaSeekOptions.Builder().setPosition(position).build()
        )
    }

    fun release() {
        castJob?.cancel()
        castJob = null
        castStateFlow.value = false
    }
}
