package player

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player

/**
 * Holds the one local audio player of the app. The preview screen builds it with preparePlayer
 * and releases and nulls it when its view goes away.
 */
class AudioPlayerManager(val context: Context) {

    var exoPlayer: ExoPlayer? = null

    val handler = Handler(Looper.getMainLooper())

    // Duration of the current track in ms, known once it is ready.
    val durationAudioData = MutableLiveData<Long>()

    // Whether the track is playing.
    val playingAudioData = MutableLiveData<Boolean>()

    // Position of the current track in ms, for the seek bar.
    val positionAudioData = MutableLiveData<Long>()

    // Publishes the position, then again every second while the track plays.
    val progressRunnable: Runnable = object : Runnable {
        override fun run() {
            val player = exoPlayer ?: return
            positionAudioData.value = player.currentPosition
            if (player.isPlaying) {
                handler.postDelayed(this, 1000)
            }
        }
    }

    private val listener = object : Player.Listener {
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState == Player.STATE_READY) {
                durationAudioData.value = exoPlayer?.duration
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            playingAudioData.value = isPlaying
            handler.removeCallbacks(progressRunnable)
            handler.post(progressRunnable)
        }
    }

    fun preparePlayer() {
        if (exoPlayer == null) {
            exoPlayer = ExoPlayer.Builder(context).build().also { it.addListener(listener) }
        }
    }
}
