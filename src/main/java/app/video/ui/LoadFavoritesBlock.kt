/*
 * Loads favorites from the view model's repository off the main thread and publishes them to its
 * favorites LiveData.
 */
package app.video.ui

import app.media.VideoAlbumLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadFavoritesBlock(
    private val viewModel: VideoListViewModel,
) {
    suspend operator fun invoke() {
        val favorites =
            withContext(Dispatchers.IO) {
                VideoAlbumLoader(viewModel.videoRepository)()
            }
        // postValue may be called from any thread; several quick posts deliver only the last one
        // to observers.
        viewModel.favorites.postValue(favorites)
    }
}
