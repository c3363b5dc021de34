package app.video.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/*
 * The list loads that the photo, video and audio screens start on their shared view models; each
 * runs the matching block in the view model's scope.
 */

/** Loads the photo albums into photoRefreshData. */
fun PhotoViewModel.loadSelectedPhotos() {
    // Launched in viewModelScope, so the load is cancelled once the view model is cleared.
    viewModelScope.launch { PhotoRefreshCoroutine(this@loadSelectedPhotos).refresh() }
}

/** Loads the photos of one album into photoListData. */
fun PhotoViewModel.searchPhotosFromMediaStore(albumName: String) {
    viewModelScope.launch { PhotoSearchCoroutine(this@searchPhotosFromMediaStore, albumName).search() }
}

/** Selects the photo after the selected one; past the last photo nothing changes. */
fun PhotoViewModel.selectNext() {
    // With no selection the index is -1 + 1 = 0, the first photo.
    selectPhoto((selectedIndexData.value ?: -1) + 1)
}

/** Selects the photo before the selected one; before the first photo nothing changes. */
fun PhotoViewModel.selectPrevious() {
    // With no selection the index is 0 - 1 = -1, the same as stepping back from the first photo.
    selectPhoto((selectedIndexData.value ?: 0) - 1)
}

/** Loads the video albums into favorites. */
fun VideoListViewModel.loadFavorites() {
    viewModelScope.launch { LoadFavoritesBlock(this@loadFavorites).invoke() }
}

/** Loads the videos of one album into videos. */
fun VideoListViewModel.searchVideosBlock(albumName: String) {
    viewModelScope.launch { SearchVideosBlock(this@searchVideosBlock, albumName).invoke() }
}

/** Loads the audio albums into audioSearchData. */
fun AudioViewModel.loadFavorites() {
    viewModelScope.launch { AudioRefreshCoroutine(this@loadFavorites).refresh() }
}
