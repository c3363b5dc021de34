package player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * Holds the one local video player of the app. The preview screen builds it with ensurePlayer,
 * shows it, and releases and nulls it when its view goes away.
 */
class VideoPlayerManager(val context: Context) {

    var player: ExoPlayer? = null

    val handler = Handler(Looper.getMainLooper())

    // Position of the current video in ms, for the seek bar.
    val videoPosition = MutableLiveData<Long>()

    // Duration of the current video in ms, known once it is ready.
    val videoDuration = MutableLiveData<Long>()

    // Whether the video is playing.
    val videoPlaying = MutableLiveData<Boolean>()

    // Publishes the position, then again every second while the video plays.
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val exoPlayer = player ?: return
            videoPosition.value = exoPlayer.currentPosition
            if (exoPlayer.isPlaying) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                videoDuration.value = player?.duration
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            videoPlaying.value = isPlaying
            handler.removeCallbacks(progressRunnable)
            handler.post(progressRunnable)
        }
    }

    fun ensurePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(context).build().also { it.addListener(listener) }
        }
    }

    /**
     * Stops the current video and drops it, keeping the same player, so the next item starts
     * from 0.
     */
    fun reset() {
        handler.removeCallbacks(progressRunnable)
        ensurePlayer()
        player?.stop()
        player?.clearMediaItems()
        videoPosition.value = 0L
    }
}
