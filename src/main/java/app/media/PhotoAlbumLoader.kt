package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AlbumModel
import kotlinx.coroutines.CoroutineScope

/**
 * Groups external images by bucket name into albums, each with its photo count and the newest
 * photo's URI as cover, largest album first.
 */
class PhotoAlbumLoader(private val photoSource: ImageSource) : suspend (CoroutineScope) -> List<AlbumModel> {
    /**
     * The query runs on the caller's dispatcher; call this off the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope): List<AlbumModel> {
        val buckets = mutableMapOf<String, ArrayList<String>>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, MediaStore.Images.Media._ID)

        val cursor = photoSource.context.contentResolver.query(collection, projection, null, null, "${MediaStore.Images.Media.DATE_ADDED} DESC")
        // With no cursor the loop is skipped and an empty list is returned.
        cursor?.use { c ->
            val bucketCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
            val idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)

            while (c.moveToNext()) {
                // Photos with no bucket name go into one album under the localized "other" label.
                val name = c.getString(bucketCol) ?: photoSource.context.getString(R.string.other)
                val uri = ContentUris.withAppendedId(collection, c.getLong(idCol)).toString()
                buckets.getOrPut(name) { ArrayList() }.add(uri)
            }
        }
        // Rows arrive newest first, so firstOrNull is the newest photo; for example, albums of 3
        // and 7 photos list the 7 first.
        return buckets.map { (name, photos) -> AlbumModel(name, photos.size, photos.firstOrNull()) }.sortedByDescending { it.quantity }
    }
}
