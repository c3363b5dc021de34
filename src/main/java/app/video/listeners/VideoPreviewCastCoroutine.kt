/*
 * Waits briefly, then seeks the remote player to the position stored in the fragment's view model,
 * using 0 ms when none is set. The seek happens only when the current cast session is connected
 * and the selected media route is enabled and not the default one.
 */
package app.video.listeners

import app.connection.ConnectionHelper
import com.google.android.gms.cast.framework.CastContext
import playback.PlaybackUtils
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.common.internal.Preconditions
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import kotlinx.coroutines.delay
import androidx.mediarouter.media.MediaRouter

suspend fun castPreviewAfterDelay(fragment: VideoPreviewFragment) {
    // The 250 ms pause comes before the context check, so a fragment detached during the wait
    // returns early.
    delay(250)
    val context = fragment.context ?: return
    val sessionManager = CastContext.getSharedInstance(context).getSessionManager()
    val session = sessionManager.getCurrentSession()
    val router = MediaRouter.getInstance(context)
    val castContext = router.getSelectedRoute()
    if (session != null && session.isConnected() && !castContext.isDefault() && castContext.isEnabled()){
        val pos = fragment.videoViewModel.videoPosition.value ?: 0L
        if (PlaybackUtils.isConnected(context)) {
            // seek the remote player to the stored position
            ConnectionHelper.getSession(context)?.remoteMediaClient?.let {
                val seekOptions = MediaSeekOptions.Builder().setPosition(pos).build()
                // This check throws unless the coroutine resumes on the main thread.
                Preconditions.checkMainThread("Must be called from the main thread.")
                it.seek(seekOptions)
            }
        }
    }

}
