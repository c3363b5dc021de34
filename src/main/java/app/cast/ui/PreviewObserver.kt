/*
 * Groups the LiveData reactions of the audio preview screen into one callback type, with kind
 * choosing what v1 carries. Kind 0 takes nothing and loads the current item, kinds 1 and 2 take a
 * position or duration in milliseconds, kind 3 takes a playing flag, and the rest take the current
 * list index. Each branch reads the fragment's audioViewModel, writes to its view binding or
 * player, and returns Unit. Loading sets currentIndex and prepares the player. The index branch
 * updates the title, starts casting when a cast route is active, and enables or disables the
 * previous and next buttons.
 */
package app.cast.ui

import android.net.Uri
import androidx.mediarouter.media.MediaRouter
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AudioModel
import com.bridaren.casttotv.presentation.ui.audio.AudioPreviewFragment
import com.google.android.exoplayer2.MediaItem
import com.google.android.gms.cast.framework.CastContext
import app.update.util.AppUpdateUtils.formatDuration
import views.setInactive

/**
 * One-argument callback whose kind selects which LiveData update it handles; v1 must be the type
 * that branch casts to.
 */
class PreviewObserver(val fragment: AudioPreviewFragment, val kind: Int) :
    (Any?) -> Any? {
    override fun invoke(v1: Any?): Any? {
        return fragment.run {
            when (kind) {
                0 -> {
                    // Kind 0 ignores v1 and loads the item at the fragment's position.
                    val viewModel = audioViewModel
                    // An index outside the list, or an item with no path, leaves the player and
                    // currentIndex unchanged.
                    val index = position
                    val list = viewModel.audioListData.value
                    if (list != null) {
                        val currentModel = list.getOrNull(index) as AudioModel?
                        if (currentModel != null) {
                            val path = currentModel.path
                            if (path != null) {
                                viewModel.currentIndex.value = index
                                val fileUri = Uri.parse(path)
                                val playerManager = viewModel.audioPlayerManager
                                // preparePlayer runs before exoPlayer is read. The item is then
                                // set and prepared, but play is not called here.
                                playerManager.preparePlayer()
                                playerManager.exoPlayer?.run {
                                    setMediaItem(MediaItem.fromUri(fileUri))
                                    prepare()
                                }
                            }
                        }
                    }
                    Unit
                }
                1 -> {
                    val millis = v1 as Long
                    // The seek bar counts whole seconds: 125900 ms sets progress 125, while the
                    // label gets the full millisecond value.
                    binding.seekBar.progress = (millis / 1000).toInt()
                    binding.tvCurrentTime.text = formatDuration(millis)
                    Unit
                }
                2 -> {
                    val millis = v1 as Long
                    // Max uses the same second units as the progress, so a 60000 ms track gives
                    // max 60.
                    binding.seekBar.max = (millis / 1000).toInt()
                    binding.tvTotalTime.text = formatDuration(millis)
                    Unit
                }
                3 -> {
                    // v1 is the playing flag: true shows the pause icon, and false shows the play
                    // icon.
                    binding.btnPlay.setImageResource(
                        if (v1 as Boolean) R.drawable.ic_media_pause else R.drawable.ic_media_play
                    )
                    Unit
                }
                else -> {
                    // v1 must be a non-null index whenever the list is loaded, because both later
                    // uses unwrap it with !!.
                    val index = v1 as Int?
                    val list = audioViewModel.audioListData.value
                    val model = if (list != null) list.getOrNull(index!!) as AudioModel? else null
                    // The title falls back to the generic audio string when the list is not loaded
                    // or the index is out of range.
                    binding.tvTitle.text = model?.name ?: getString(R.string.str_audio)
                    if (model != null) {
                        val ctx = context
                        if (ctx != null) {
                            val sessionManager = CastContext.getSharedInstance(ctx).sessionManager
                            val castSession = sessionManager.currentCastSession
                            val route = MediaRouter.getInstance(ctx).selectedRoute
                            // Start casting only while a cast session is connected to a real route
                            if (castSession != null && castSession.isConnected &&
                                !route.isDefault && route.isEnabled
                            ) {
                                playCurrentAudio(ctx)
                            }
                        }
                    }
                    val list1 = audioViewModel.audioListData.value
                    if (list1 != null) {
                        val intValue = index!!
                        val size = list1.size
                        // Previous is inactive at index 0 and next at the last index. A one-item
                        // list makes both inactive, and with 4 items, index 3 disables only next.
                        binding.btnPre.setInactive(intValue == 0)
                        binding.btnNext.setInactive(intValue == size - 1)
                    }
                    Unit
                }
            }
        }

    }
}
