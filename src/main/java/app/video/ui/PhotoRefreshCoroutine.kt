/*
 * Loads photo albums on the IO dispatcher, then sets them directly on photoRefreshData, so refresh
 * must be called from the main thread.
 */
package app.video.ui

import app.media.PhotoAlbumLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoRefreshCoroutine(
    private val viewModel: PhotoViewModel,
) {
    suspend fun refresh() {
        val albums = withContext(Dispatchers.IO, PhotoAlbumLoader(viewModel.photoRepository))
        // set value for album list
        viewModel.photoRefreshData.value = albums
    }
}
