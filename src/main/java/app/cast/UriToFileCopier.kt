/*
 * Turns a URI string into a File. Content URIs are copied into a new temp file in the app cache
 * directory, and any other string is used directly as a file path.
 */
package app.cast

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileOutputStream

class UriToFileCopier(
    private val uriString: String,
    private val context: Context
) {
    suspend fun copy(): File? {
        val uri = Uri.parse(uriString)
        return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            try {
                // A null stream or any exception yields null, which MediaCastFlow treats as a
                // missing file.
                val inputStream = context.contentResolver.openInputStream(uri) ?: return null
                val tempFile = File.createTempFile("cast_media_", ".tmp", context.cacheDir)
                inputStream.use { FileOutputStream(tempFile).use { output ->
                    val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                    var bytesRead: Int
                    // read returns -1 at end of stream, which ends the loop. A zero-byte read just
                    // writes nothing.
                    while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                        output.write(buffer, 0, bytesRead)
                    }
                } }
                tempFile
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            File(uriString)
        }
    }
}
