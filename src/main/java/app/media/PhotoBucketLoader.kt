/*
 * Queries external images for one bucket, binding the name as a selection argument, and turns each
 * row into a PhotoModel of display name and _ID-based content URI; the query runs on the calling
 * thread and the scope is unused.
 */
package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.model.PhotoModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the images whose bucket name equals bucketName exactly, newest first.
 */
class PhotoBucketLoader(private val bucketName: String?, private val photoSource: ImageSource) : suspend (CoroutineScope) -> List<PhotoModel> {
    override suspend fun invoke(scope: CoroutineScope): List<PhotoModel> {
        val photoList = ArrayList<PhotoModel>()
        val collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME)
        // The name is bound as an argument, not written into the selection.
        val selection = "${MediaStore.Images.Media.BUCKET_DISPLAY_NAME} = ?"

        val cursor = photoSource.context.contentResolver.query(collection, projection, selection, arrayOf(bucketName), "${MediaStore.Images.Media.DATE_ADDED} DESC")
        // A null cursor skips the loop and returns the empty list.
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val nameCol = c.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

            while (c.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, c.getLong(idCol)).toString()
                // A row without a display name throws here, ending the load.
                photoList.add(PhotoModel(c.getString(nameCol)!!, uri))
            }
        }
        return photoList
    }
}
