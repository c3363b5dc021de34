/*
 * Shows one media list picked by the LIST_TYPE argument, with native ads around it. setupViews
 * first starts the matching view model load and observes its LiveData through a
 * ListUpdateObserver. It then builds the matching adapter and layout manager on the recycler. Next
 * it shows at most one of two ad containers, based on remote config, and sets up the lazily built
 * ad controller with a placement name. Adapters call back through PhotoPreviewListener, and a
 * selected photo navigates to the preview with its position.
 */
package app.photolist

import com.bridaren.casttotv.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bridaren.casttotv.model.PhotoModel
import app.media.adapter.AlbumAdapter
import app.media.adapter.AudioDeviceAdapter
import app.media.adapter.PhotoListAdapter
import app.media.adapter.VideoListAdapter
import app.binding.PhotoListBinding
import app.admob.LambdaAction
import app.photo.ui.PhotoPreviewListener
import app.media.ListItemType
import app.ui.BaseBindingFragment
import app.ads3.AdLifecycleController
import app.config.AdsEnableConfig
import app.config.RemoteConfigManager
import app.video.ui.AudioViewModel
import app.video.ui.PhotoViewModel
import app.video.ui.VideoListViewModel
import app.video.ui.loadFavorites
import app.video.ui.loadSelectedPhotos

/**
 * Each adapter gets this fragment as its listener, so a selected photo comes back through
 * onPhotoSelected.
 */
class PhotoListFragment : BaseBindingFragment<PhotoListBinding>(), PhotoPreviewListener {

    /**
     * Null when arguments or LIST_TYPE are missing. In that case setupViews loads and builds
     * nothing, isAllMediaList is false, and only the top ad container can show.
     */
    var listType: String? = null
    /**
     * Public so ListUpdateObserver can submit lists. Only the adapter for the current listType is
     * set; the rest stay null and the observer skips them.
     */
    var photoAdapter: PhotoListAdapter? = null
    var videoAdapter: VideoListAdapter? = null
    var audioAdapter: AudioDeviceAdapter? = null
    var albumAdapter: AlbumAdapter? = null
    /**
     * activityViewModel scopes these to the host activity, so fragments in the same activity share
     * one instance and its data.
     */
    private val photoViewModel: PhotoViewModel by activityViewModel()
    private val videoViewModel: VideoListViewModel by activityViewModel()
    private val audioViewModel: AudioViewModel by activityViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            listType = it.getString("LIST_TYPE")
        }
    }

    override fun inflateBinding(inflater: LayoutInflater): PhotoListBinding {
        return PhotoListBinding.inflate(inflater)
    }

    override fun setupViews(view: View) {

        // Observer types are 0 for photo, 1 for video and 2 for audio. Types 3, 4 and 5 mark the
        // album lists, which all reach the album adapter through the observer's else branch.
        listType?.let { type ->
            when (type) {
                "ALL_PHOTO" -> {
                    photoViewModel.loadPhotos()
                    photoViewModel.photoListData.observe(
                        this.viewLifecycleOwner,
                        ListUpdateObserver(0, this)
                    )
                }

                "MY_ALBUM_PHOTO" -> {
                    photoViewModel.loadSelectedPhotos()
                    photoViewModel.photoRefreshData.observe(
                        this.viewLifecycleOwner,
                        ListUpdateObserver(3, this)
                    )
                }

                "ALL_VIDEO" -> {
                    videoViewModel.refreshVideos()
                    videoViewModel.videoList.observe(
                        this.viewLifecycleOwner,
                        ListUpdateObserver(1, this)
                    )
                }

                "MY_ALBUM_VIDEO" -> {
                    videoViewModel.loadFavorites()
                    videoViewModel.favorites.observe(
                        this.viewLifecycleOwner,
                        ListUpdateObserver(4, this)
                    )
                }

                "ALL_AUDIO" -> {
                    audioViewModel.loadAudios()
                    audioViewModel.audioListView.observe(
                        this.viewLifecycleOwner,
                        ListUpdateObserver(2, this)
                    )
                }

                "MY_ALBUM_AUDIO" -> {
                    audioViewModel.loadFavorites()
                    audioViewModel.audioSearchData.observe(
                        this.viewLifecycleOwner,
                        ListUpdateObserver(5, this)
                    )
                }

            }
        }

        binding.run {

            // Same switch again, run after the observers are registered. The ALL_ lists get type
            // adapters, and the MY_ALBUM_ lists share AlbumAdapter with a ListItemType.
            when (listType) {
                "ALL_PHOTO" -> {
                    // context is null if the fragment is detached; then the adapter stays null and
                    // the recycler gets none.
                    photoAdapter =
                        context?.let { PhotoListAdapter(it, this@PhotoListFragment) }
                    // A grid with span count 1 lays items out in a single column.
                    recyclerView.layoutManager = GridLayoutManager(context, 1)
                    recyclerView.adapter = photoAdapter
                }

                "MY_ALBUM_PHOTO" -> {
                    albumAdapter =
                        context?.let {
                            AlbumAdapter(
                                it,
                                this@PhotoListFragment,
                                ListItemType.PHOTO
                            )
                        }
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = albumAdapter
                }

                "ALL_VIDEO" -> {
                    videoAdapter =
                        context?.let { VideoListAdapter(it, this@PhotoListFragment) }
                    recyclerView.layoutManager = GridLayoutManager(context, 1)
                    recyclerView.adapter = videoAdapter
                }

                "MY_ALBUM_VIDEO" -> {
                    albumAdapter =
                        context?.let {
                            AlbumAdapter(
                                it,
                                this@PhotoListFragment,
                                ListItemType.VIDEO
                            )
                        }
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = albumAdapter
                }

                "ALL_AUDIO" -> {
                    // Built without a context, so unlike the others it is never left null here.
                    audioAdapter = AudioDeviceAdapter(this@PhotoListFragment)
                    recyclerView.adapter = audioAdapter
                    recyclerView.layoutManager = LinearLayoutManager(context)
                }

                "MY_ALBUM_AUDIO" -> {
                    albumAdapter =
                        context?.let {
                            AlbumAdapter(
                                it,
                                this@PhotoListFragment,
                                ListItemType.AUDIO
                            )
                        }
                    recyclerView.layoutManager = LinearLayoutManager(context)
                    recyclerView.adapter = albumAdapter
                }

            }

            // Visibility logic
            val shouldShowNative = RemoteConfigManager.getConfig().castAds.nativeCastItem.enable &&
                    RemoteConfigManager.getConfig().castAds.enable &&
                    RemoteConfigManager.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE) &&
                    isAllMediaList()

            // The two flags share the config checks and split on isAllMediaList, so at most one
            // container shows. ALL_PHOTO and ALL_VIDEO use the item native, and every other type
            // uses the top native.
            val shouldShowNativeTop = RemoteConfigManager.getConfig().castAds.nativeCastAlbum.enable &&
                    RemoteConfigManager.getConfig().castAds.enable &&
                    RemoteConfigManager.getConfig().isEnabled(AdsEnableConfig.ADS_ENABLE) &&
                    !isAllMediaList()

            // GONE rather than INVISIBLE, so a hidden container takes no layout space.
            binding.flNativeAd.visibility = if (shouldShowNative) View.VISIBLE else View.GONE
            binding.flNativeAdTop.visibility = if (shouldShowNativeTop) View.VISIBLE else View.GONE

            // Placement follows the same split as the containers. The two all-media lists use
            // native_cast_item, and every other type uses native_cast_album, a null listType
            // included.
            getAdLogger().run {
                setupAdViews(
                    when {
                        isAllMediaList() -> "native_cast_item"
                        else -> "native_cast_album"
                    }
                )
                updateAdState()
            }
        }
    }

    /**
     * Navigation runs on the activity's UI thread.
     */
    fun notifyPhotoPosition(
        clickAdsPosition: Int,
        currentPosition: Int,
        listType: String?
    ) {
        // requireActivity throws if the fragment is no longer attached; clickAdsPosition is the id
        // handed to navigate.
        requireActivity().runOnUiThread {
            findNavController().navigate(
                clickAdsPosition,
                bundleOf("POSITION" to currentPosition, "LIST_TYPE" to listType)
            )
        }
    }

    /**
     * Needs photoAdapter, which only ALL_PHOTO sets. The position is the photo's index in the
     * current list, or -1 if absent, and LIST_TYPE is sent as null.
     */
    override fun onPhotoSelected(photoModel: PhotoModel) {
        notifyPhotoPosition(
            R.id.action_photo_list_to_photo_preview,
            photoAdapter!!.currentList.indexOf(photoModel),
            null
        )
    }

    /**
     * Lazy, so setupViews and every empty-list refresh from ListUpdateObserver share one
     * controller. The cast throws if LambdaAction returns another type.
     */
    private val adManager by lazy {
        LambdaAction(this, 7).invoke() as AdLifecycleController
    }

    fun getAdLogger() = adManager

    /**
     * ALL_AUDIO counts with the album lists here, so its ads use the top container and the album
     * placement.
     */
    fun isAllMediaList() = listType in listOf("ALL_PHOTO", "ALL_VIDEO")
}
