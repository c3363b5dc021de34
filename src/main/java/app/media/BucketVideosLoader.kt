/*
 * Lists the videos in a single storage bucket, matched by exact display name and ordered newest
 * first, as VideoModels with content URIs. Duration is not in the projection, so every model
 * carries zero.
 */
package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.model.VideoModel
import kotlinx.coroutines.CoroutineScope

class BucketVideosLoader(private val bucketName: String, private val repository: MediaRepository) : suspend (CoroutineScope) -> List<VideoModel> {
    override suspend fun invoke(scope: CoroutineScope): List<VideoModel> {
        val videoList = ArrayList<VideoModel>()
        val collection = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Video.Media._ID, MediaStore.Video.Media.BUCKET_DISPLAY_NAME, MediaStore.Video.Media.DISPLAY_NAME)
        // The resolver binds the placeholder to bucketName, so a name containing quotes or SQL
        // characters is matched literally.
        val selection = "${MediaStore.Video.Media.BUCKET_DISPLAY_NAME} = ?"
        val selectionArgs = arrayOf(bucketName)

        val cursor = repository.context.contentResolver.query(collection, projection, selection, selectionArgs, "${MediaStore.Video.Media.DATE_ADDED} DESC")
        // A null cursor leaves the list empty, and use closes the cursor after the loop.
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val bucketCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.BUCKET_DISPLAY_NAME)
            val nameCol = c.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)

            while (c.moveToNext()) {
                val id = c.getLong(idCol)
                // The bucket name is read but not used
                c.getString(bucketCol)
                val name = c.getString(nameCol)
                // Builds the same id-appended URI form that the all-videos query produces.
                val uri = ContentUris.withAppendedId(collection, id).toString()
                videoList.add(VideoModel(name!!, uri, 0))
            }
        }
        return videoList
    }
}
