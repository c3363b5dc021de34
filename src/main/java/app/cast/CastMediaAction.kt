/*
 * Loads a prepared MediaInfo onto the receiver of an existing Cast session, paused at position
 * zero and at normal speed, then shows a short toast.
 */
package app.cast

import android.content.Context
import android.widget.Toast
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaLoadRequestData
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.delay

class CastMediaAction(
    private val session: CastSession,
    private val mediaInfo: MediaInfo,
    private val context: Context
) {
    suspend fun cast() {
        delay(500)
        val remoteMediaClient = session.remoteMediaClient
        remoteMediaClient?.run {
            val mediaLoadRequest =
                MediaLoadRequestData.Builder()
                    .setAutoplay(false)
                    .setCurrentTime(0L)
                    .setPlaybackRate(1.0)
                    .setMediaInfo(mediaInfo)
                    .build()

            // If the session has no remote media client, the elvis return exits before the toast,
            // so the toast appears only after a load request was issued.
            load(mediaLoadRequest)
        } ?: return
        Toast.makeText(context, "Đang cast media lên TV...", Toast.LENGTH_SHORT).show()
    }
}
