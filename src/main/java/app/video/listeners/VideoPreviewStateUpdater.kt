/*
 * Applies updates to the video preview fragment, with the type fixed at construction choosing the
 * update. It can load the video at the source index, show the position or duration, or swap the
 * play/pause icon. Any other type shows the title, casts when a route is active and sets the
 * prev/next buttons. Each branch casts value to its expected type without a check, so a wrong
 * payload throws ClassCastException.
 */
package app.video.listeners

import com.bridaren.casttotv.R
import android.net.Uri
import com.google.android.gms.cast.framework.CastContext
import com.bridaren.casttotv.presentation.ui.video.VideoPreviewFragment
import app.update.util.AppUpdateUtils
import com.google.android.exoplayer2.MediaItem
import androidx.mediarouter.media.MediaRouter
import com.bridaren.casttotv.model.VideoModel
import views.setInactive

class VideoPreviewStateUpdater(
    val fragment: VideoPreviewFragment,
    val type: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (type) {
            0 -> {
                val viewModel = fragment.videoViewModel
                val vPos = (fragment.videoSourceLazy as Int)

                val videos = viewModel.videoList.value
                if (videos != null) {
                    val model = videos.getOrNull(vPos) as VideoModel?
                    if (model != null) {
                        val path = model.path
                        if (path != null) {
                            // The index reaches searchResults only once a model with a path is
                            // found; an out-of-range index gives null from getOrNull and nothing
                            // changes.
                            viewModel.searchResults.value = vPos
                            val uri = Uri.parse(path)
                            val manager = viewModel.videoPlayerManager
                            manager.reset()
                            manager.player?.let {
                                it.setMediaItem(MediaItem.fromUri(uri))
                                it.prepare()
                            }
                        }
                    }
                }
            }

            1 -> {
                val position = value as Long
                // The seek bar counts whole seconds: 125400 ms becomes progress 125, since integer
                // division drops the remainder.
                fragment.binding.seekBar.progress = (position / 1000).toInt()
                fragment.binding.tvTimeCurrent.text = AppUpdateUtils.formatDuration(position)
            }

            2 -> {
                val duration = value as Long
                fragment.binding.seekBar.max = (duration / 1000).toInt()
                fragment.binding.tvTimeTotal.text = AppUpdateUtils.formatDuration(duration)

            }

            3 -> {
                fragment.binding.btnPlayPause.setImageResource(
                    if (value as Boolean) {
                        R.drawable.ic_video_pause
                    } else {
                        R.drawable.ic_video_play
                    }
                )

            }
            else -> {
                val pos = value as Int?
                val currentVideo = fragment.videoViewModel.videoList.value?.getOrNull(pos!!) as VideoModel?
                fragment.binding.tvTitle.text = currentVideo?.name ?: fragment.getString(R.string.unknown_video)
                currentVideo?.let {
                    fragment.context?.let {c->

                        val sessionManager = CastContext.getSharedInstance(c).getSessionManager()
                        val session = sessionManager.getCurrentSession()
                        val router = MediaRouter.getInstance(c)
                        val castContext = router.getSelectedRoute()
                        // Casting happens only for a known video with a connected session on an
                        // enabled, non-default route.
                        if (session != null && session.isConnected() && !castContext.isDefault() && castContext.isEnabled()){

                            fragment.castVideo(c)
                        }

                    }
                }

                val videoSource = fragment.videoViewModel.videoList.value
                if (videoSource != null) {
                    val index = pos!!
                    val size = videoSource.size
                    fragment.binding.btnPrev.setInactive(index == 0)
                    // Example: with 5 videos, index 0 marks prev inactive and index 4 marks next
                    // inactive; a single video marks both.
                    fragment.binding.btnNext.setInactive(index == size - 1)
                }
            }
        }
    }
}
