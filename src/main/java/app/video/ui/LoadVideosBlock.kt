/*
 * Loads every video through the view model's repository on the IO dispatcher and sets the result
 * as the current video list.
 */
package app.video.ui

import app.media.AllVideosLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LoadVideosBlock(
    private val viewModel: VideoListViewModel,
) {
    suspend operator fun invoke() {
        val videos =
            withContext(Dispatchers.IO) {
                AllVideosLoader(viewModel.videoRepository)()
            }
        // setValue must run on the main thread, which holds when launched from viewModelScope as
        // refreshVideos does.
        viewModel.videos.value = videos
    }
}
