/*
 * Groups every external video by bucket name into AlbumModels that hold the name, the video count
 * and the newest video's URI, with the largest album first.
 */
package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AlbumModel
import kotlinx.coroutines.CoroutineScope

class VideoAlbumLoader(private val repository: MediaRepository) : suspend (CoroutineScope) -> List<AlbumModel> {
    override suspend fun invoke(scope: CoroutineScope): List<AlbumModel> {
        val buckets = mutableMapOf<String, ArrayList<String>>()
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media._ID)

        val cursor = repository.context.contentResolver.query(collection, projection, null, null, "${MediaStore.Video.Media.DATE_ADDED} DESC")
        cursor?.use { c ->
            val bucketCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val idCol = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)

            while (c.moveToNext()) {
                // Rows without a bucket name are pooled under the localized "other" string, so
                // together they form one album.
                val name = c.getString(bucketCol) ?: repository.context.getString(R.string.other)
                val id = c.getLong(idCol)
                val uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString()

                // Appending in cursor order means each bucket's list starts with its newest video.
                buckets.getOrPut(name) { ArrayList() }.add(uri)
            }
        }
        // sortedByDescending is stable, so albums of equal size keep the order in which their
        // first video appeared; counts 3, 5, 3 become 5, 3, 3.
        return buckets.map { (name, videos) -> AlbumModel(name, videos.size, videos.firstOrNull()) }.sortedByDescending { it.quantity }
    }
}
