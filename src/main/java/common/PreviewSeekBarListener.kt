package common

import android.widget.SeekBar
import androidx.fragment.app.Fragment
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment

/**
 * Seek bar of the previews (kind 0 audio, 1 video). The bar works in whole seconds, so a drag to
 * 90 seeks the local player to 90000 ms; only changes made by the user seek.
 */
class PreviewSeekBarListener(val fragment: Fragment, val kind: Int) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Progress set from code is skipped, so updating the bar never seeks the player.
        if (!fromUser) return
        // Seconds to milliseconds as a Long, e.g. 90 becomes 90000.
        val position = progress * 1000L
        // Any kind other than 0 counts as video, and the fragment must match its kind or the cast
        // throws.
        when (kind) {
            0 -> (fragment as AudioPreviewFragment).audioViewModel.audioPlayerManager.exoPlayer?.seekTo(position)
            else -> (fragment as VideoPreviewFragment).videoViewModel.videoPlayerManager.player?.seekTo(position)
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {}

    override fun onStopTrackingTouch(seekBar: SeekBar?) {}
}
