/*
 * Loads the audio of the bucket named by the query, which may be null, on the IO dispatcher. It
 * then sets the result directly on the view model's audio list LiveData, so search must run on the
 * main thread.
 */
package app.video.ui

import app.media.AudioBucketLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioSearchCoroutine(
    private val viewModel: AudioViewModel,
    private val audioQuery: String?,
) {

    suspend fun search() {
        val audios = withContext(
            Dispatchers.IO,
            AudioBucketLoader(
                bucketName = audioQuery,
                audioSource = viewModel.audioRepository
            )
        )
        // set data for audio list
        viewModel.audioListData.value = audios
    }
}
