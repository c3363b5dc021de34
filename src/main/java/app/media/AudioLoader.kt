/*
 * Reads all external audio through one unfiltered MediaStore query, mapping each row to an
 * AudioModel; invoke ignores its scope and runs the query on the thread that calls it.
 */
package app.media

import android.content.ContentUris
import android.provider.MediaStore
import com.bridaren.casttotv.model.AudioModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads every external audio file, newest first, as display name, content URI and size in bytes;
 * returns an empty list when the query yields no cursor.
 */
class AudioLoader(private val audioSource: AudioSource) : suspend (CoroutineScope) -> List<AudioModel> {
    override suspend fun invoke(scope: CoroutineScope): List<AudioModel> {
        val audioList = ArrayList<AudioModel>()
        val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
        val projection = arrayOf(MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.SIZE)

        val cursor = audioSource.context.contentResolver.query(collection, projection, null, null, "${MediaStore.Audio.Media.DATE_ADDED} DESC")
        cursor?.use { c ->
            val idCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val nameCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
            val sizeCol = c.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE)

            while (c.moveToNext()) {
                val uri = ContentUris.withAppendedId(collection, c.getLong(idCol)).toString()
                // The !! makes a row without a display name throw, so no partial list is returned.
                audioList.add(AudioModel(c.getString(nameCol)!!, uri, c.getLong(sizeCol)))
            }
        }
        return audioList
    }
}
