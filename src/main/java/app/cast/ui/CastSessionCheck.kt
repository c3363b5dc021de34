package app.cast.ui

import G0.H_2
import Pa.E_2
import U6.t_2
import playback.PlaybackUtils as CastHelper
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment

/**
 * After a short delay, seeks the connected cast receiver to the current playback position.
 */
suspend fun AudioPreviewFragment.castSessionCheck() {
    // Waits 250 ms first, and because it suspends, the fragment may be detached by the time it
    // resumes.
    E_2.e(250L)
    // A null context means the fragment is no longer attached; return without touching the
    // session.
    val context = getContext() ?: return
    val sessionManager = J6.a_2.b(context).a()
    val session = sessionManager.c()
    H_2.d(context)
    val selectedRoute = H_2.e()
    if (session != null && session.a() && !selectedRoute.c() && selectedRoute.f()) {
        // A null position falls back to 0, so the receiver seeks to the start.
        val position = (viewModel2.currentPosition.d() as Long?) ?: 0L
        if (CastHelper.isConnected(context)) {
            val remoteMediaClient = CastHelper.getRemoteMediaClient(context)
            if (remoteMediaClient != null) {
                val seekOptions = I6.d_2(position)
                // The message states that the calls that follow must be made on the main thread.
                t_2.d("Must be called from the main thread.")
                if (!remoteMediaClient.v()) {
                    K6.c_2.s()
                } else {
                    K6.c_2.w(K6.e_2(remoteMediaClient, seekOptions, 2))
                }
            }
        }
    }
}
