package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.R
import com.bridaren.casttotv.model.AlbumModel
import kotlinx.coroutines.CoroutineScope

/**
 * Groups external audio files by bucket name into albums, each with its file count and the newest
 * file's URI as cover, largest album first.
 */
class AudioAlbumLoader(private val audioSource: AudioSource) : suspend (CoroutineScope) -> List<AlbumModel> {
    /**
     * The query runs on the caller's dispatcher; call this off the main thread.
     */
    override suspend fun invoke(scope: CoroutineScope): List<AlbumModel> {
        val buckets = mutableMapOf<String, ArrayList<String>>()
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME, MediaStore.Audio.Media._ID)

        val cursor = audioSource.context.contentResolver.query(collection, projection, null, null, "${MediaStore.Audio.Media.DATE_ADDED} DESC")
        // With no cursor the loop is skipped and an empty list is returned.
        cursor?.use { c ->
            val bucketCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.BUCKET_DISPLAY_NAME)
            val idCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)

            while (c.moveToNext()) {
                // Files with no bucket name go into one album under the localized "other" label.
                val name = c.getString(bucketCol) ?: audioSource.context.getString(R.string.other)
                val uri = ContentUris.withAppendedId(collection, c.getLong(idCol)).toString()
                buckets.getOrPut(name) { ArrayList() }.add(uri)
            }
        }
        // Rows arrive newest first, so firstOrNull is the newest file; for example, buckets of 3
        // and 7 files list the 7 first.
        return buckets.map { (name, audios) -> AlbumModel(name, audios.size, audios.firstOrNull()) }.sortedByDescending { it.quantity }
    }
}
