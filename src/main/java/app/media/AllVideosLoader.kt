/*
 * Queries the device's external video collection, newest first, and turns each row into a
 * VideoModel with display name, content URI and duration.
 */
package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.model.VideoModel
import kotlinx.coroutines.CoroutineScope

class AllVideosLoader(private val repository: MediaRepository) : suspend (CoroutineScope) -> List<VideoModel> {
    override suspend fun invoke(scope: CoroutineScope): List<VideoModel> {
        val videoList = ArrayList<VideoModel>()
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DURATION)

        // DATE_ADDED DESC puts the newest rows first, and a null cursor leaves the list empty.
        val cursor = repository.context.contentResolver.query(collection, projection, null, null, "${MediaStore.Video.Media.DATE_ADDED} DESC")
        // use closes the cursor even when reading a row throws.
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val nameCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)
            val durCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)

            while (c.moveToNext()) {
                val id = c.getLong(idCol)
                val name = c.getString(nameCol)
                val duration = c.getLong(durCol)
                // Appends the row id to the collection URI, so id 42 gives a URI ending in /42.
                val uri = ContentUris.withAppendedId(collection, id).toString()
                videoList.add(VideoModel(name!!, uri, duration))
            }
        }
        return videoList
    }
}
