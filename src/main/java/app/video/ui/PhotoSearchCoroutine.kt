/*
 * Loads the photos of the bucket named by the query, which may be null, on the IO dispatcher. It
 * then sets the result directly on photoListData, so search must run on the main thread.
 */
package app.video.ui

import app.media.PhotoBucketLoader

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PhotoSearchCoroutine(
    private val viewModel: PhotoViewModel,
    private val photoQuery: String?,
) {
    suspend fun search() {
        val photos = withContext(
            Dispatchers.IO,
            PhotoBucketLoader(
                bucketName = photoQuery,
                photoSource = viewModel.photoRepository
            )
        )
        // set data for photo list
        viewModel.photoListData.value = photos
    }
}
