/*
 * Loads albums on the IO dispatcher, then sets them directly on the view model's search LiveData,
 * so refresh must be called from the main thread.
 */
package app.video.ui

import app.media.AudioAlbumLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioRefreshCoroutine(
    private val viewModel: AudioViewModel,
) {
    suspend fun refresh() {
        val albums = withContext(Dispatchers.IO, AudioAlbumLoader(viewModel.audioRepository))
        // set value for album list
        viewModel.audioSearchData.value = albums
    }
}
