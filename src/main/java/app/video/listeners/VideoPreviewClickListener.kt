/*
 * Handles clicks on the video preview screen, with the type fixed at construction choosing the
 * action: going back, toggling play and pause, stepping through seekBy, jumping 5 seconds, or
 * casting. The play/pause toggle flips the local ExoPlayer and then, when PlaybackUtils reports a
 * connection, flips the remote client separately, so each one toggles from its own state. Any type
 * above 6 puts the rating dialog before casting until preferences report that the app is rated.
 */
package app.video.listeners

import android.view.View
import app.connection.ConnectionHelper
import playback.PlaybackUtils
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.exoplayer2.ExoPlayer

class VideoPreviewClickListener(
    val fragment: VideoPreviewFragment,
    val type: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> NavHostFragment.findNavController(fragment).popBackStack()
            1 -> {
                val vp: ExoPlayer? = fragment.videoViewModel.videoPlayerManager.player
                vp?.let {
                    if (it.isPlaying()) {
                        // pause the local player
                        it.pause()
                    } else {
                        it.play()
                    }
                }
                fragment.context?.let {
                    if (PlaybackUtils.isConnected(it)) {
                        val castSession = ConnectionHelper.getSession(it)?.remoteMediaClient
                        // Only isPlaying decides the remote state; a null client falls to the play
                        // branch, where the safe call does nothing.
                        if (castSession != null && castSession.isPlaying()) {
                            ConnectionHelper.getSession(it)?.remoteMediaClient?.pause()
                        } else {
                            ConnectionHelper.getSession(it)?.remoteMediaClient?.play()
                        }
                    }
                }

            }

            2 -> fragment.seekBy(1)
            3 -> {
                fragment.seekBy(-1)
            }

            4 -> {
                val manager = fragment.videoViewModel.videoPlayerManager
                manager.player?.let { player ->
                    val position = player.getCurrentPosition() - 5000
                    // Example: at 3000 ms, 3000 - 5000 = -2000 is clamped to 0.
                    val newPosition = if (position < 0) 0L else position // Prevent going below 0
                    manager.player?.seekTo(newPosition)
                }
                fragment.startCollecting()
            }
            5 -> {
                val manager = fragment.videoViewModel.videoPlayerManager
                manager.player?.let { player ->
                    val currentPosition = player.getCurrentPosition()
                    manager.player?.let {
                        val duration = it.getDuration()
                        val newPosition = currentPosition + 5000
                        // Example: at 58000 ms in a 60000 ms clip, 63000 is clamped to 60000.
                        val finalPosition = if (newPosition > duration) duration else newPosition
                        manager.player?.seekTo(finalPosition)
                    }
                }
                fragment.startCollecting()
            }
            6 -> fragment.onCastClick()
            else -> {
                if (fragment.preferences.isRated()) {
                    fragment.onCastClick()
                } else {
                    val dialog = fragment.ratingDialog
                    // The isAdded check keeps a second tap from showing the dialog again while it
                    // is attached; both rating and dismissing lead to casting.
                    if (!dialog.isAdded) {
                        dialog.onRateCallback = { fragment.onCastClick() }
                        dialog.onDismissCallback = { fragment.onCastClick() }
                        dialog.showDialog(fragment.childFragmentManager)
                    }
                }
            }
        }
    }

}
