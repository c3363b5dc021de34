/*
 * Checks UriToFileCopier.copy() on three inputs. A content URI is read through the content
 * resolver and written to a new file in cacheDir, named with the prefix cast_media_ and the suffix
 * .tmp. A plain path comes back unchanged as a File. A failed read gives null. Robolectric's
 * shadow content resolver supplies the streams for each URI.
 */
package app.cast

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream

@RunWith(RobolectricTestRunner::class)
class UriToFileCopierTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun contentUriIsCopiedToACacheFile() {
        // More than one 8 KiB buffer, so the copy loop runs several times.
        val bytes = ByteArray(20_000) { (it % 251).toByte() }
        val uri = Uri.parse("content://media.test/video/7")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))

        // copy() suspends, so runBlocking waits for it. The !! fails the test if it returns null.
        val file = runBlocking { UriToFileCopier(uri.toString(), context).copy() }!!

        assertEquals(context.cacheDir, file.parentFile)
        assertTrue(file.name, file.name.startsWith("cast_media_") && file.name.endsWith(".tmp"))
        // All 20,000 bytes must arrive in order, across every pass of the copy loop.
        assertArrayEquals(bytes, file.readBytes())
    }

    @Test
    fun plainPathIsKeptAndFailedReadGivesNull() {
        // The plain path is returned as given.
        assertEquals(File("/sdcard/Movies/a.mp4"), runBlocking { UriToFileCopier("/sdcard/Movies/a.mp4", context).copy() })

        val uri = Uri.parse("content://media.test/video/8")
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) {
            object : InputStream() {
                override fun read(): Int = throw IOException("provider gone")
            }
        }
        // The IOException from the stream becomes a null result rather than being thrown.
        assertNull(runBlocking { UriToFileCopier(uri.toString(), context).copy() })
    }
}
