/*
 * Looks up videos matching the query on the IO dispatcher and replaces the view model's whole
 * video list with the results.
 */
package app.video.ui

import app.media.BucketVideosLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SearchVideosBlock(
    private val viewModel: VideoListViewModel,
    private val query: String,
) {
    suspend operator fun invoke() {
        val results =
            withContext(Dispatchers.IO) {
                BucketVideosLoader(query, viewModel.videoRepository)()
            }
        // Search results go into `videos` rather than a separate field, so observers of the full
        // list see the filtered one.
        viewModel.videos.postValue(results)
    }
}
