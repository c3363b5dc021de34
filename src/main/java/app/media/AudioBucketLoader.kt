/*
 * Runs one MediaStore query over external audio filtered to a single bucket and turns each row
 * into an AudioModel whose URI is built from the row's _ID; the scope argument is unused, and the
 * query runs on the calling thread.
 */
package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.model.AudioModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the audio files whose bucket name equals bucketName exactly, newest first, with their size
 * in bytes.
 */
class AudioBucketLoader(private val bucketName: String?, private val audioSource: AudioSource) : suspend (CoroutineScope) -> List<AudioModel> {
    override suspend fun invoke(scope: CoroutineScope): List<AudioModel> {
        val audioList = ArrayList<AudioModel>()
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE)
        // The name is bound as an argument, not written into the selection.
        val selection = "${MediaStore.Audio.Media.BUCKET_DISPLAY_NAME} = ?"

        val cursor = audioSource.context.contentResolver.query(collection, projection, selection, arrayOf(bucketName), "${MediaStore.Audio.Media.DATE_ADDED} DESC")
        // use closes the cursor even when a row throws; a null cursor leaves the list empty.
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val sizeCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

            while (c.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, c.getLong(idCol)).toString()
                // A row with no display name throws here and ends the whole load.
                audioList.add(AudioModel(c.getString(nameCol)!!, uri, c.getLong(sizeCol)))
            }
        }
        return audioList
    }
}
