/*
 * Plays a list of videos in an ExoPlayer view and can send the selected video to a cast device.
 * setupViews loads the list into VideoListViewModel, either as the full list or through
 * searchVideosBlock using the album name. It also observes the model's LiveData through
 * VideoPreviewStateUpdater instances, wires the buttons and seek bar, and attaches the model's
 * player to the PlayerView. The index of the selected item is kept in searchResults: seekBy moves
 * it and castVideo reads it. onCastClick chooses between opening device search, showing a toast
 * and casting, while startCollecting follows PlaybackUtils.castState to send the local position to
 * the remote device; onDestroyView releases the player and cancels that collector.
 */
package com.bridaren.casttotv.presentation.ui.video

import android.content.ContentResolver
import android.content.Context
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ui.PlayerView
import com.bridaren.casttotv.R
import app.binding.VideoPreviewBinding
import app.ads.banner.BannerAdManager
import app.cast.ui.FunctionObserver
import app.cast.ui.NavigationAction
import app.dialogs.RatingDialogFragment
import common.PreviewSeekBarListener
import app.video.listeners.VideoPreviewClickListener
import app.video.listeners.VideoPreviewStateUpdater
import app.ui.BaseBindingFragment
import app.video.ui.VideoListViewModel
import app.video.ui.searchVideosBlock
import com.bridaren.casttotv.model.VideoModel
import app.config.RemoteConfigManager
import app.photolist.PhotoListFragment
import playback.PlaybackUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class VideoPreviewFragment: BaseBindingFragment<VideoPreviewBinding>() {
    val videoViewModel: VideoListViewModel by viewModel()
    /**
     * For example, "MY_ALBUM_VIDEO" becomes "MY_ALBUM". The value is null when there are no
     * arguments or no LIST_TYPE.
     */
    private val albumName by lazy { arguments?.getString("LIST_TYPE")?.replace("_VIDEO", "") }
    val videoSourceLazy by lazy {
        // Bundle.getInt returns 0 when POSITION is absent, so this is null only when arguments
        // itself is null.
        arguments?.getInt("POSITION")
    }
    private val uriLazy by lazy {
        MediaStore.Video.Media.EXTERNAL_CONTENT_URI
    }
    private val adsBannerLazy by lazy {
        // Created on first access in setupViews; requireActivity throws if the fragment is
        // detached.
        BannerAdManager(requireActivity())
    }
    /**
     * The rating dialog asked for before casting until the user has rated; one instance, so a
     * second tap finds it already added.
     */
    val ratingDialog by lazy {
        RatingDialogFragment()
    }
    override fun inflateBinding(inflater: LayoutInflater): VideoPreviewBinding {
        val view = inflater.inflate(R.layout.video_preview, null, false)
        // Tracks the view being looked up so a missing one can be reported
        var id = R.id.btnBack
        // Same early exit as elsewhere: a null lookup leaves the block, and id names the missing
        // view for the exception below.
        run {
            val btnBack = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnCast
            val btnCast = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnPrev
            val btnPrev = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnPlayPause
            val btnPlayPause = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnNext
            val btnNext = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnRewind
            val btnRewind = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnForward
            val btnForward = view.findViewById<AppCompatImageView>(id) ?: return@run
            id = R.id.btnClose
            val btnClose = view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.frAdsBanner
            val frAdsBanner = view.findViewById<FrameLayout>(id) ?: return@run
            id = R.id.playerStatus
            val playerStatus = view.findViewById<PlayerView>(id) ?: return@run
            id = R.id.seekBar
            val seekBar = view.findViewById<AppCompatSeekBar>(id) ?: return@run
            // frAdsTop must be present, but it is not passed to the binding.
            id = R.id.frAdsTop
            view.findViewById<RelativeLayout>(id) ?: return@run
            id = R.id.tvTimeCurrent
            val tvTimeCurrent = view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvTimeTotal
            val tvTimeTotal = view.findViewById<AppCompatTextView>(id) ?: return@run
            id = R.id.tvTitle
            val tvTitle = view.findViewById<AppCompatTextView>(id) ?: return@run
            return VideoPreviewBinding(
                view as ConstraintLayout,
                btnBack,
                btnCast,
                btnPrev,
                btnPlayPause,
                btnNext,
                btnRewind,
                btnForward,
                btnClose,
                frAdsBanner,
                playerStatus,
                seekBar,
                tvTimeCurrent,
                tvTimeTotal,
                tvTitle
            )
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    /**
     * Holds the collector started by startCollecting; it is cancelled before being replaced and
     * again in onDestroyView.
     */
    private var castJob: Job? = null
    override fun setupViews(view: View) {
        val type = albumName
        // A null type, or one equal to the str_all_video text ignoring case, refreshes the full
        // list. Any other value, such as "MY_ALBUM", is passed to searchVideosBlock.
        if (type == null || type.equals(getString(R.string.str_all_video), ignoreCase = true)) {
            videoViewModel.refreshVideos()
        } else {
            videoViewModel.searchVideosBlock(type)
        }
        // Each observer is bound to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        videoViewModel.videoList.observe(viewLifecycleOwner, FunctionObserver(VideoPreviewStateUpdater(this, 0), 3))
        videoViewModel.videoPosition.observe(viewLifecycleOwner, FunctionObserver(VideoPreviewStateUpdater(this, 1), 3))
        videoViewModel.videoDuration.observe(viewLifecycleOwner, FunctionObserver(VideoPreviewStateUpdater(this, 2), 3))
        videoViewModel.videoPlaying.observe(viewLifecycleOwner, FunctionObserver(VideoPreviewStateUpdater(this, 3), 3))
        videoViewModel.searchResults.observe(viewLifecycleOwner, FunctionObserver(VideoPreviewStateUpdater(this, 4), 3))
        binding.seekBar.setOnSeekBarChangeListener(PreviewSeekBarListener(this, 1))
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, NavigationAction(this, 18))
        binding.btnBack.setOnClickListener(VideoPreviewClickListener(this, 0))
        binding.btnNext.setOnClickListener(VideoPreviewClickListener(this, 2))
        binding.btnPlayPause.setOnClickListener(VideoPreviewClickListener(this, 1))
        binding.btnRewind.setOnClickListener(VideoPreviewClickListener(this, 4))
        binding.btnForward.setOnClickListener(VideoPreviewClickListener(this, 5))
        binding.btnPrev.setOnClickListener(VideoPreviewClickListener(this, 3))
        binding.btnCast.setOnClickListener(VideoPreviewClickListener(this, 6))
        binding.btnClose.setOnClickListener(VideoPreviewClickListener(this, 7))
        val videoPlayerManager = videoViewModel.videoPlayerManager
        // onDestroyView sets player to null, so on a recreated view the player is read only after
        // ensurePlayer has run.
        videoPlayerManager.ensurePlayer()
        binding.playerStatus.player = videoPlayerManager.player
        // This flag only hides the container; attachTo and loadAd below run whether ads are
        // enabled or not.
        binding.frAdsBanner.isVisible = RemoteConfigManager.getConfig().isAdsEnabled()
        adsBannerLazy.also {
            it.attachTo(binding.frAdsBanner)
            it.loadAd()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val videoPlayerManager = videoViewModel.videoPlayerManager
        // Pending progressRunnable posts are removed from the handler before the player is
        // released and cleared.
        videoPlayerManager.handler.removeCallbacks(videoPlayerManager.progressRunnable)
        videoViewModel.videoPlayerManager.player?.release()
        videoViewModel.videoPlayerManager.player = null
        PlaybackUtils.release()
        castJob?.cancel()
        castJob = null
    }

    fun castVideo(context: Context) {
        // A null searchResults becomes -1, and getOrNull(-1) gives null, so the method returns
        // without casting. An index past the end does the same. An element that is not a
        // VideoModel makes the cast throw.
        val video = videoViewModel.videoList.value?.getOrNull(videoViewModel.searchResults.value ?: -1) as VideoModel? ?: return
        val path = video.path
        val scope = viewLifecycleOwner.lifecycleScope
        val uri = path.toUri()
        // For a content URI, the ContentResolver supplies the type. Otherwise the type comes from
        // the extension: for example, "Clip.MP4" gives "mp4", which maps to "video/mp4". A path
        // with no dot gives an empty extension and falls back to "application/octet-stream".
        val mimeType = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri) ?: "application/octet-stream"
        } else {
            val extension = path.substringAfterLast('.', "").lowercase()
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: "application/octet-stream"
        }
        PlaybackUtils.castMedia(context, scope, path, mimeType, 1, video.name)
    }

    fun onCastClick() {
        val context = context ?: return
        // When no device is connected, this opens device search. When connected and already
        // casting, it only shows a toast. Otherwise it casts the selected video.
        if (!PlaybackUtils.isConnected(context)) {
            val nav = findNavController()
            nav.navigate(VideoPreviewFragmentDirections.actionVideoPreviewFragmentToSearchDeviceFragment())
        } else {
            if (PlaybackUtils.isCasting(context)) {
                Toast.makeText(context, "B\u1ea1n \u0111ang cast r\u1ed3i!", Toast.LENGTH_SHORT).show()
            } else {
                castVideo(context)
            }
        }
    }

    /**
     * Moves the selection by offset. For example, with 3 videos (lastIndex 2) and index 2, an
     * offset of +1 gives 3, which is rejected; -1 gives 1, which plays. An empty list gives
     * indexMax -1, so every move is rejected, and a null index returns at once.
     */
    fun seekBy(offset: Int) {
        val index = videoViewModel.searchResults.value ?: return
        val indexMax = videoViewModel.videoList.value?.lastIndex ?: -1
        val nextIndex = index + offset
        if (nextIndex < 0 || nextIndex > indexMax) {
            return
        }
        val next = (videoViewModel.videoList.value?.getOrNull(nextIndex) as VideoModel?)?.path ?: return
        // The index is updated only after a path is found at nextIndex, so a failed lookup leaves
        // the selection unchanged.
        videoViewModel.searchResults.value = nextIndex
        next.toUri().also { uri ->
            videoViewModel.videoPlayerManager.ensurePlayer()
            videoViewModel.videoPlayerManager.player?.also { exoPlayer ->
                exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                exoPlayer.prepare()
                exoPlayer.play()
            }
        }
    }

    /**
     * The previous job is cancelled first, so only one collector runs. The job lives in the view's
     * lifecycle scope.
     */
    fun startCollecting() {
        castJob?.cancel()
        castJob = viewLifecycleOwner.lifecycleScope.launch {
            PlaybackUtils.castState.collect { isCasting ->
                if (isCasting) {
                    // For each true emission, it waits 1000 ms and then sends the local player's
                    // current position in milliseconds, or 0 with no player, to the remote device.
                    delay(1000)
                    val videoTime = videoViewModel.videoPlayerManager.player?.currentPosition ?: 0
                    PlaybackUtils.seekRemoteTo(requireContext(), videoTime)
                }
            }
        }
    }
}
