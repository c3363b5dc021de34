/*
 * Waits 250 ms, then seeks the cast receiver to the audio view model's current position, but only
 * when a cast session is connected and the media router's selected route is an enabled,
 * non-default route.
 */
package app.cast.ui

import androidx.mediarouter.media.MediaRouter
import app.connection.ConnectionHelper
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.internal.Preconditions
import kotlinx.coroutines.delay
import playback.PlaybackUtils
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment

/**
 * After a short delay, seeks the connected cast receiver to the current playback position.
 */
suspend fun AudioPreviewFragment.castSessionCheck() {
    delay(250L)
    // If the fragment detached during the delay, getContext() is null and the function returns
    // without seeking.
    val context = getContext() ?: return
    val sessionManager = CastContext.getSharedInstance(context).sessionManager
    val session = sessionManager.currentCastSession
    MediaRouter.getInstance(context)
    val selectedRoute = MediaRouter.getInstance(context).selectedRoute
    // The default route is the local device, so a selected default route means nothing is playing
    // on a remote receiver.
    if (session != null && session.isConnected && !selectedRoute.isDefault && selectedRoute.isEnabled) {
        // A null position falls back to 0L, which sends the receiver to the start.
        val position = audioViewModel.positionAudioData.value ?: 0L
        if (PlaybackUtils.isConnected(context)) {
            val remoteMediaClient = ConnectionHelper.getSession(context)?.remoteMediaClient
            if (remoteMediaClient != null) {
                val seekOptions = MediaSeekOptions.Builder().setPosition(position).build()
                // This throws off the main thread, so the coroutine must resume on a main
                // dispatcher before it reaches the seek.
                Preconditions.checkMainThread("Must be called from the main thread.")
                remoteMediaClient.seek(seekOptions)
            }
        }
    }
}
