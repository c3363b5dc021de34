/*
 * Shows one photo large above a horizontal thumbnail strip, driven by an activity-scoped
 * PhotoViewModel. setupViews uses the LIST_TYPE argument to choose which photos to load. It then
 * observes the list and the selection through PhotoPreviewUpdater and wires up the buttons. A tap
 * in the strip comes back through onPhotoSelected, which maps the photo to its index and selects
 * it. Prev and next buttons step that index. The cast button checks connection and casting state
 * before it casts, taking a MIME type from the photo path. Playback is released in onDestroyView.
 */
package com.bridaren.casttotv.presentation.ui.photo

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.banner.BannerAdManager
import app.binding.FragmentPhotoPreviewBinding
import app.dialogs.RatingDialogFragment
import playback.PlaybackUtils
import app.config.RemoteConfigManager
import app.media.adapter.PhotoListAdapter
import app.photo.ui.PhotoPreviewListener
import app.photo.ui.PhotoPreviewUpdater
import app.ui.BaseBindingFragment
import app.video.ui.PhotoViewModel
import app.video.ui.searchPhotosFromMediaStore
import app.video.ui.selectNext
import app.video.ui.selectPrevious
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.PhotoModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class PhotoPreviewFragment : BaseBindingFragment<FragmentPhotoPreviewBinding>(), PhotoPreviewListener {

    /**
     * Scoped to the activity, so the photo list and selection are shared with other fragments of
     * the same activity.
     */
    val photoViewModel: PhotoViewModel by activityViewModel()
    /**
     * Null until setupViews runs, and it stays null if there was no context at that point.
     */
    var adapter: PhotoListAdapter? = null

    /**
     * Read once; whether it is null, and its value, decide which load path setupViews takes.
     */
    private val albumName: String? by lazy { arguments?.getString("LIST_TYPE") }
    /**
     * The tapped photo's position, which the photo list passes under POSITION; a missing argument
     * gives 0. The list's observer selects it once the photos are in.
     */
    val spanCount: Int by lazy { arguments?.getInt("POSITION") ?: 0 }
    /**
     * requireActivity throws if the fragment is not attached; it is first used in setupViews.
     */
    private val adsBannerHelper: BannerAdManager by lazy {
        BannerAdManager(
            context = requireActivity()
        )
    }
    /**
     * Lazy, so appConfig is resolved on first use.
     */
    private val appConfig by lazy { RemoteConfigManager.getConfig() }

    /** The dialog that PreviewClickListener's cast click shows first to users who are not premium. */
    val ratingDialog by lazy {
        RatingDialogFragment()
    }

    override fun inflateBinding(inflater: LayoutInflater): FragmentPhotoPreviewBinding {
        return FragmentPhotoPreviewBinding.inflate(inflater)
    }

    override fun setupViews(view: View) {
        val layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )
        binding.rvPhotos.layoutManager = layoutManager

        adapter = context?.let { PhotoListAdapter(it, this) }
        adapter?.viewType = 1
        binding.rvPhotos.adapter = adapter

        // A null value and a value equal to R.string.all (ignoring case) both load every photo.
        // Any other value, such as "Camera", is passed to searchPhotosFromMediaStore as a name.
        if (albumName != null) {
            if (albumName.equals(getString(R.string.all), ignoreCase = true)) {
                photoViewModel.loadPhotos()

                photoViewModel.photoList.observe(viewLifecycleOwner, PhotoPreviewUpdater(this, 0)::invoke)
            } else {
                // albumName is known to be non-null here, but a delegated property cannot be
                // smart-cast, so orEmpty only satisfies the type.
                photoViewModel.searchPhotosFromMediaStore(albumName.orEmpty())

                photoViewModel.photoList.observe(viewLifecycleOwner, PhotoPreviewUpdater(this, 1)::invoke)
            }

        } else {
            photoViewModel.loadPhotos()

            photoViewModel.photoList.observe(viewLifecycleOwner, PhotoPreviewUpdater(this, 2)::invoke)
        }

        // The chosen photo is shown large with its name, and cast while a session is live; each
        // selection also scrolls the strip to it and updates prev/next.
        photoViewModel.selectedPhotoData.observe(viewLifecycleOwner, PhotoPreviewUpdater(this, 3)::invoke)
        photoViewModel.selectedIndexData.observe(viewLifecycleOwner, PhotoPreviewUpdater(this, 4)::invoke)

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPress()
            }
        })

        binding.btnBack.setOnClickListener {
            backPress()
        }
        binding.btnPrevious.setOnClickListener {
            onPreviousClick()
        }
        binding.btnNext.setOnClickListener {
            onNextClick()
        }
        binding.btnCast.setOnClickListener {
            onCastClick()
        }
        binding.btnMenu.setOnClickListener {
            onMenuClick(it)
        }

        // Only the container's visibility depends on the config; the banner is attached and loaded
        // either way.
        binding.frAdsBanner.isVisible = appConfig.isAdsEnabled()
        adsBannerHelper.attachTo(binding.frAdsBanner)
        adsBannerHelper.loadAd()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super, each time the view is torn down.
        PlaybackUtils.release()
    }

    override fun onPhotoSelected(photo: PhotoModel) {
        // indexOf compares by equals and gives -1 for a photo that is not in the current list,
        // which leaves the selection unchanged. A null list does nothing.
        photoViewModel.photoList.value?.indexOf(photo)?.let {
            if (it >= 0) {
                photoViewModel.selectPhoto(it)
            }
        }
    }

    private fun onNextClick() {
        photoViewModel.selectNext()
    }

    private fun onPreviousClick() {
        photoViewModel.selectPrevious()
    }

    fun onCastClick() {
        val context = context ?: return

        // Checks run in order: not connected goes to device search, already casting shows a toast
        // and stops, and otherwise the selected photo is cast. If no photo is selected, nothing
        // happens.
        if (!PlaybackUtils.isConnected(context)) {
            val action = PhotoPreviewFragmentDirections.actionPhotoPreviewFragmentToSearchDeviceFragment()
            findNavController().navigate(action)
            return
        }

        if (PlaybackUtils.isCasting(context)) {
            Toast.makeText(context, "Bạn đang cast rồi!", Toast.LENGTH_SHORT).show()
            return
        }

        photoViewModel.selectedPhotoData.value?.let { castPhoto(it as PhotoModel, context) }
    }

    private fun onMenuClick(view: View) {
        // spanCount carries the tapped position, and isVideo=false marks the content as a photo.
        val action = PhotoPreviewFragmentDirections.actionPhotoPreviewFragmentToOptionsBottomSheet(
            spanCount = spanCount, isVideo = false
        )
        findNavController().navigate(action)
    }

    fun castPhoto(photo: PhotoModel, context: Context) {
        // viewLifecycleOwner throws when no view exists, so this must be called while the view is
        // alive.
        val scope = viewLifecycleOwner.lifecycleScope
        val path = photo.path
        val uri = Uri.parse(path)
        // A content URI asks the ContentResolver for its type; any other path uses its extension.
        // For example "/sdcard/a.JPG" gives "jpg", which maps to "image/jpeg". A path without a
        // dot gives "", which has no mapping and falls back to DEFAULT_TYPE.
        val mimeType: String = if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.getType(uri) ?: DEFAULT_TYPE
        } else {
            val extension = path.substringAfterLast(".", "").lowercase()
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension) ?: DEFAULT_TYPE
        }

        // The raw path string is passed as uri, not the parsed Uri.
        PlaybackUtils.castMedia(
            context = context, scope = scope, uri = path, mimeType = mimeType,
            contentType = 4, photoName = photo.name
        )
    }

    private fun backPress() {
        findNavController().navigateUp()
    }

    companion object {
        /**
         * Generic binary type, used when neither the resolver nor the extension yields a MIME
         * type.
         */
        private const val DEFAULT_TYPE = "application/octet-stream"
    }
}
