/*
 * Drives a player screen for one track of an audio list held in a view model; the list is loaded
 * either as all audio or as a search by album name. setupViews picks the source, observes the view
 * model's list, position, duration, playing state and index, and wires the seek bar, buttons and
 * banner ad. skipTrack plays a neighbouring track locally through the view model's player, while
 * playOrCast and playCurrentAudio hand the current track to PlaybackUtils for casting.
 * onDestroyView tears down the shared player, the cast helper and any pending playback job.
 */
package com.bridaren.casttotv.presentation.ui.audio

import app.binding.AudioPreviewBinding
import Db.OwnerProducer
import H2.RatingDialogSupplier
import app.cast.ui.castSessionCheck
import app.cast.ui.FragmentViewModelSupplier
import app.cast.ui.NavigationAction
import app.cast.ui.PlayerClickListener
import app.cast.ui.PreviewObserver
import app.cast.ui.PreviewSupplier
import app.cast.ui.FunctionObserver
import common.PreviewSeekBarListener
import app.ads.banner.BannerAdManager
import playback.PlaybackUtils
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import android.content.ContentResolver
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import com.bridaren.casttotv.R
import app.video.ui.AudioViewModel
import com.google.android.exoplayer2.MediaItem
import app.config.RemoteConfigManager
import app.video.ui.AudioSearchCoroutine
import androidx.lifecycle.viewModelScope
import com.bridaren.casttotv.model.AudioModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.Locale
import app.ui.BaseBindingFragment

class AudioPreviewFragment : BaseBindingFragment<AudioPreviewBinding>() {

    /**
     * These values come from a PreviewSupplier on first access; albumName may be null, but
     * position and adsBanner are cast to non-null types and throw if the supplier yields null or
     * another type.
     */
    val albumName: String? by lazy { PreviewSupplier(this, 3)() as String? }
    val position: Int by lazy { PreviewSupplier(this, 4)() as Int }
    /**
     * Held as a Lazy object rather than a delegate, so callers read it through exitDialog.value.
     */
    val exitDialog = lazy(RatingDialogSupplier(0))
    val adsBanner: BannerAdManager by lazy { PreviewSupplier(this, 0)() as BannerAdManager }
    /**
     * NONE skips synchronization, so the first read must happen on a single thread, as setupViews
     * does.
     */
    val audioViewModel: AudioViewModel by lazy(
        LazyThreadSafetyMode.NONE
    ) { FragmentViewModelSupplier(this, 0, OwnerProducer(this, 1))() as AudioViewModel }

    override fun inflateBinding(inflater: LayoutInflater): AudioPreviewBinding {
        // Inflated without a parent; the cast to ConstraintLayout at the end throws if the layout
        // root is another type, and each missing id throws a NullPointerException naming the
        // resource.
        val rootView = inflater.inflate(R.layout.fragment_audio_preview, null, false)

        val passedBtnBack = rootView.findViewById<AppCompatImageView>(R.id.btn_back)
            ?: throw missingView(rootView, R.id.btn_back)
        val passedBtnPlay = rootView.findViewById<AppCompatImageView>(R.id.btn_play)
            ?: throw missingView(rootView, R.id.btn_play)
        val passedBtnNext = rootView.findViewById<AppCompatImageView>(R.id.btn_next)
            ?: throw missingView(rootView, R.id.btn_next)
        val passedBtnPlayNext = rootView.findViewById<AppCompatImageView>(R.id.btn_play_next)
            ?: throw missingView(rootView, R.id.btn_play_next)
        val passedBtnCast = rootView.findViewById<AppCompatImageView>(R.id.btn_cast)
            ?: throw missingView(rootView, R.id.btn_cast)
        val passedBtnPrevious = rootView.findViewById<AppCompatImageView>(R.id.btn_pre)
            ?: throw missingView(rootView, R.id.btn_pre)
        val passedBtnPlayPrevious = rootView.findViewById<AppCompatImageView>(R.id.btn_play_previous)
            ?: throw missingView(rootView, R.id.btn_play_previous)
        val passedTvTitle = rootView.findViewById<AppCompatTextView>(R.id.tv_title)
            ?: throw missingView(rootView, R.id.tv_title)
        val passedFrAdsBanner = rootView.findViewById<FrameLayout>(R.id.fr_ads_banner)
            ?: throw missingView(rootView, R.id.fr_ads_banner)
        val passedIvMusicNote = rootView.findViewById<AppCompatImageView>(R.id.iv_music_note)
            ?: throw missingView(rootView, R.id.iv_music_note)
        val passedSeekBar = rootView.findViewById<AppCompatSeekBar>(R.id.seek_bar)
            ?: throw missingView(rootView, R.id.seek_bar)
        val passedMainContentLayout = rootView.findViewById<RelativeLayout>(R.id.mainContentLayout)
            ?: throw missingView(rootView, R.id.mainContentLayout)
        val passedTvCurrentTime = rootView.findViewById<AppCompatTextView>(R.id.tv_current_time)
            ?: throw missingView(rootView, R.id.tv_current_time)
        val passedTvTotalTime = rootView.findViewById<AppCompatTextView>(R.id.tv_total_time)
            ?: throw missingView(rootView, R.id.tv_total_time)
        val passedTvPermission = rootView.findViewById<AppCompatTextView>(R.id.tv_permission)
            ?: throw missingView(rootView, R.id.tv_permission)

        return AudioPreviewBinding(
            rootView as ConstraintLayout,
            passedBtnBack,
            passedBtnPlay,
            passedBtnNext,
            passedBtnPlayNext,
            passedBtnCast,
            passedBtnPrevious,
            passedBtnPlayPrevious,
            passedTvTitle,
            passedFrAdsBanner,
            passedSeekBar,
            passedTvCurrentTime,
            passedTvTotalTime,
            passedTvPermission,
        )
    }

    // Thrown when a view required by the binding is missing from the layout
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

    override fun setupViews(view: View) {
        // A name containing the localized all string loads every audio, any other non-null name
        // starts a search, and a null name falls back to loadAudios.
        if (albumName?.contains(getString(R.string.all)) == true) {
            audioViewModel.loadAudios()
        } else {
            albumName?.let {
                // Launched in viewModelScope, so the search keeps running past this view and stops
                // only when the view model is cleared.
                audioViewModel.viewModelScope.launch { AudioSearchCoroutine(audioViewModel, it).search() }
            } ?: run {
                audioViewModel.loadAudios()
            }
        }

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // do not pile up across view recreations.
        audioViewModel.audioListData.observe(viewLifecycleOwner, FunctionObserver(PreviewObserver(this, 0), 0))
        audioViewModel.positionAudioData.observe(viewLifecycleOwner, FunctionObserver(PreviewObserver(this, 1), 0))
        audioViewModel.durationAudioData.observe(viewLifecycleOwner, FunctionObserver(PreviewObserver(this, 2), 0))
        audioViewModel.playingAudioData.observe(viewLifecycleOwner, FunctionObserver(PreviewObserver(this, 3), 0))
        audioViewModel.currentIndex.observe(viewLifecycleOwner, FunctionObserver(PreviewObserver(this, 4), 0))

        binding.seekBar.setOnSeekBarChangeListener(PreviewSeekBarListener(this, 0))

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NavigationAction(this, 1))

        binding.btnPlay.setOnClickListener(PlayerClickListener(this, 1))

        binding.btnPre.setOnClickListener(PlayerClickListener(this, 3))
        binding.btnNext.setOnClickListener(PlayerClickListener(this, 2))
        binding.btnPlayPrevious.setOnClickListener(PlayerClickListener(this, 4))
        binding.btnPlayNext.setOnClickListener(PlayerClickListener(this, 5))
        binding.btnCast.setOnClickListener(PlayerClickListener(this, 6))
        binding.btnBack.setOnClickListener(PlayerClickListener(this, 0))
        binding.tvTitle.setOnClickListener(PlayerClickListener(this, 7))

        // Áp dụng ads
        binding.frAdsBanner.visibility = if (RemoteConfigManager.getConfig().isAdsEnabled()) View.VISIBLE else View.GONE
        // The ad is attached and loaded whatever the remote config says; the config only sets
        // whether its container is visible.
        adsBanner.attachTo(binding.frAdsBanner)
        adsBanner.loadAd()
    }

    /**
     * With no connection it navigates to device search, while already casting it only shows a
     * toast, and otherwise it casts the current track; with no context it does nothing.
     */
    fun playOrCast() {
        context?.let { ctx ->
            when {
                !PlaybackUtils.isConnected(ctx) -> {
                    val action = AudioPreviewFragmentDirections.actionAudioPreviewFragmentToSearchDeviceFragment()
                    findNavController().navigate(action)
                }
                PlaybackUtils.isCasting(ctx) -> {
                    Toast.makeText(ctx, "Bạn đang cast rồi!", Toast.LENGTH_SHORT).show()
                }
                else -> playCurrentAudio(ctx)
            }
        }
    }

    /**
     * The move happens only if current index plus offset lands inside the list. With index 2 in a
     * three-item list, offset 1 gives 3, outside 0..2, so nothing changes; a null or empty list
     * gives maxIndex -1, an empty range, so every offset is ignored.
     */
    fun skipTrack(offset: Int) {
        val currentIndex = audioViewModel.currentIndex.value ?: return
        val maxIndex = audioViewModel.audioListData.value?.lastIndex ?: -1
        val newIndex = currentIndex + offset
        if (newIndex in 0..maxIndex) {
            val viewModel = audioViewModel
            (viewModel.audioListData.value?.getOrNull(newIndex) as AudioModel?)?.path?.let {
                // The index is updated before playback, so currentIndex observers see the new
                // track even if the player is still null after preparePlayer and nothing plays.
                viewModel.currentIndex.value = newIndex
                val uri = it.toUri()
                val player = viewModel.audioPlayerManager
                // preparePlayer must run before exoPlayer is read; the track then plays on the
                // local ExoPlayer.
                player.preparePlayer()
                player.exoPlayer?.let { p ->
                    p.setMediaItem(MediaItem.fromUri(uri))
                    p.prepare()
                    p.play()
                }
            }
        }
    }
    fun playCurrentAudio(context: Context) {
        val songs = audioViewModel.audioListData.value
        // A missing index maps to -1, which getOrNull turns into null, so with no index, no list
        // or an out-of-range index the method returns without casting.
        val current = audioViewModel.currentIndex.value ?: -1
        val song = songs?.getOrNull(current) as AudioModel? ?: return // Kiểm tra null
        val url = song.path
        val lifecycleCoroutineScope = viewLifecycleOwner.lifecycleScope
        val uri = url.toUri()
        // Content URIs ask the ContentResolver for the type; other paths use the lower-cased
        // extension, e.g. /music/Song.MP3 gives mp3 and then audio/mpeg, while a path with no dot
        // gives an empty extension and falls back to application/octet-stream.
        val mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri) ?: "application/octet-stream"
        } else {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(url.substringAfterLast('.', "").lowercase(Locale.ROOT))
                ?: "application/octet-stream"
        }
        PlaybackUtils.castMedia(context, lifecycleCoroutineScope, url, mimeType, 3, song.name)
    }

    fun startPlayback() {
        // Cancelling the previous job first keeps at most one castSessionCheck running; the new
        // job is tied to the view lifecycle and ends when the view is destroyed.
        playbackJob?.cancel() // Hủy job cũ nếu còn
        playbackJob = viewLifecycleOwner.lifecycleScope.launch { castSessionCheck() }
    }

    /**
     * Latest job from startPlayback; cancelled and cleared in onDestroyView.
     */
    var playbackJob: Job? = null

    override fun onDestroyView() {
        super.onDestroyView()
        val player = audioViewModel.audioPlayerManager
        // Progress callbacks are removed before the player is released, so the runnable cannot
        // fire against a released player; exoPlayer is then nulled so the exoPlayer?.let in
        // skipTrack skips it.
        player.handler.removeCallbacks(player.progressRunnable)
        player.exoPlayer?.release()
        player.exoPlayer = null
        PlaybackUtils.release()
        playbackJob?.cancel()
        playbackJob = null
    }

}
