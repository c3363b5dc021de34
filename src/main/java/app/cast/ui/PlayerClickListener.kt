/*
 * Handles taps on the audio preview screen. The kind given at construction picks the action:
 * leaving the screen, play/pause, track skipping, five-second seeks, or starting playback or
 * casting. Each action works on the fragment's audioViewModel and its audioPlayerManager's
 * ExoPlayer. Play/pause also uses the Cast session from ConnectionHelper. For kind 7 and above,
 * leaving goes through the exit dialog until the app is rated, with PreviewSupplier callbacks
 * doing the actual pop.
 */
package app.cast.ui

import android.view.View
import androidx.navigation.fragment.findNavController
import app.connection.ConnectionHelper
import playback.PlaybackUtils
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment

/**
 * Click handler for the audio preview controls; kind picks which button it serves.
 */
class PlayerClickListener(val fragment: AudioPreviewFragment, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
                when (kind) {
                    0 -> {
                        findNavController().popBackStack()
                    }
                    // Play/pause acts on the local ExoPlayer and, separately, on the remote media
                    // client, each according to its own current state. With a cast connection,
                    // both may toggle on one tap.
                    1 -> {
                        val player = audioViewModel.audioPlayerManager.exoPlayer
                        if (player != null) {
                            // 4 = playback ended: restart from the beginning
                            if (player.playbackState == 4) {
                                player.seekTo(0L)
                                player.play()
                            } else if (player.isPlaying) {
                                player.pause()
                            } else {
                                player.play()
                            }
                        }
                        val context = context
                        // The session is looked up again for each call, so a null session or
                        // client simply skips the remote step.
                        if (context != null && PlaybackUtils.isConnected(context)) {
                            val client = ConnectionHelper.getSession(context)?.remoteMediaClient
                            if (client != null && client.isPlaying) {
                                ConnectionHelper.getSession(context)?.remoteMediaClient?.pause()
                            } else {
                                ConnectionHelper.getSession(context)?.remoteMediaClient?.play()
                            }
                        }
                    }
                    2 -> {
                        // Kinds 2 and 3 pass +1 and -1 to the fragment's skipTrack.
                        skipTrack(1)
                    }
                    3 -> {
                        skipTrack(-1)
                    }
                    4 -> {
                        val controller = audioViewModel.audioPlayerManager
                        controller.exoPlayer.run {
                            if (this != null) {
                                // Rewinds 5000 ms, clamped at zero: at 3200 ms the player seeks to
                                // 0, and at 12000 ms it seeks to 7000.
                                seekTo(Math.max(currentPosition - 5000, 0L))
                            }
                        }
                        audioViewModel.audioPlayerManager.progressRunnable.run()
                    }
                    5 -> {
                        val f =
                            audioViewModel.audioPlayerManager
                        // With no player, both values become 0, and the seekTo below is skipped by
                        // the safe call.
                        val currentPosition = f.exoPlayer?.currentPosition ?: 0L
                        val duration = f.exoPlayer?.duration ?: 0L
                        // The forward seek is capped at the duration: at 58000 ms of a 60000 ms
                        // track, the target is 60000, not 63000.
                        f.exoPlayer?.seekTo(
                            Math.min(
                                currentPosition + 5000,
                                duration
                            )
                        )
                        audioViewModel.audioPlayerManager.progressRunnable.run()
                    }
                    6 -> {
                        playOrCast()
                    }
                    else -> {
                        // Once the app is rated back leaves at once; otherwise the exit dialog is
                        // shown once and both its callbacks also go back.
                        if (preferences.isRated()) {
                            findNavController().popBackStack()
                        } else {
                            // isAdded keeps repeated taps from showing the exit dialog again while
                            // it is already on screen.
                            if (!exitDialog.value.isAdded) {
                                val dialog = exitDialog.value
                                dialog.onRateCallback = PreviewSupplier(fragment, 1)::invoke
                                dialog.onDismissCallback = PreviewSupplier(fragment, 2)::invoke
                                dialog.showDialog(childFragmentManager)
                            }
                        }
                    }
                }
            }

    }
}
