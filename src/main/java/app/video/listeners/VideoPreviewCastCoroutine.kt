package app.video.listeners

import castclient.ClientRequest
import castclient.RemoteClient
import castframework.CastContextHolder
import casting.CastUtils
import castmedia.SeekOptions
import checks.ThreadChecks
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import kotlinx.coroutines.delay
import routing.RouteController

/**
 * Waits 250 ms, then seeks the remote player to the stored position, but only while a session and
 * a non-default enabled route are active.
 */
suspend fun castPreviewAfterDelay(fragment: VideoPreviewFragment) {
    delay(250)
    // The fragment may detach during the delay, so the context is read after it.
    val context = fragment.context ?: return
    val sessionManager = CastContextHolder.getSharedInstance(context).getSessionManager()
    val session = sessionManager.getCurrentSession()
    RouteController.getInstance(context)
    val castContext = RouteController.getSelectedRoute()
    if (session != null && session.isConnected() && !castContext.isDefault() && castContext.isEnabled()){
        val pos = fragment.viewModel.currentVideo.value ?: 0L
        if (CastUtils.isConnected(context)) {
            // seek the remote player to the stored position
            CastUtils.getRemoteClient(context)?.let {
                val seekOptions = SeekOptions(pos)
                // The check must run on the main thread, or it throws before any request is sent.
                ThreadChecks.checkMainThread("Must be called from the main thread.")
                if (!it.hasSession()) {
                    RemoteClient.notReadyResult()
                } else {
                    RemoteClient.submit(ClientRequest(it, seekOptions, 2))
                }
            }
        }
    }

}
