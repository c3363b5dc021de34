/*
 * Runs MediaCastFlow against a CastSession that has no receiver and checks what it leaves behind.
 * The content is copied into the cache directory and served over HTTP on port 8080 through
 * CastServerHolder, and toasts report failures. castVideo() starts the flow on the IO dispatcher
 * while the test thread drives the paused main looper, because the flow's main-thread steps run
 * only when that looper is driven. After each test the held server is stopped and cleared so port
 * 8080 is free again.
 */
package app.cast

import android.content.Context
import android.net.Uri
import android.os.Looper
import app.server.CastServerHolder
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastSession
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URI
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MediaCastFlowTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    // A real CastSession with no receiver behind it: allocated without its constructor, so its
    // remoteMediaClient is null, as before a device connects.
    private val session: CastSession = Class.forName("sun.misc.Unsafe").let { unsafeClass ->
        val unsafe = unsafeClass.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        unsafeClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, CastSession::class.java) as CastSession
    }

    @After
    fun stopServer() {
        CastServerHolder.server?.stop()
        CastServerHolder.server = null
    }

    private fun castVideo(uri: Uri) {
        // The arguments are the MIME type, the metadata media type, the source URI as text, the
        // context, a title and the session.
        val flow = MediaCastFlow("video/mp4", MediaMetadata.MEDIA_TYPE_MOVIE, uri.toString(), context, "Clip", session)
        val job = CoroutineScope(Dispatchers.IO).async { flow.start() }
        // The flow's Main steps (toasts, the 500 ms wait) run on the paused main looper.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass moves the main looper's clock forward 100 ms and sleeps briefly so IO work can
        // advance. The loop gives up after 10 s of wall time.
        while (!job.isCompleted && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue("flow did not finish", job.isCompleted)
        // Rethrows any failure inside the flow, so it fails the test instead of staying inside the
        // Deferred.
        job.getCompletionExceptionOrNull()?.let { throw it }
    }

    @Test
    fun copiedFileIsServedOnPort8080AndCast() {
        val bytes = ByteArray(3000) { (it % 7).toByte() }
        val uri = Uri.parse("content://media.test/video/1")
        shadowOf(context.contentResolver).registerInputStream(uri, ByteArrayInputStream(bytes))

        castVideo(uri)

        // The server is still running after the flow returns, so the copied bytes can be fetched
        // from it.
        val c = URI("http://127.0.0.1:8080/").toURL().openConnection() as HttpURLConnection
        c.setRequestProperty("Connection", "close")
        assertEquals("video/mp4", c.contentType)
        assertArrayEquals(bytes, c.inputStream.use { it.readBytes() })
        // The served file is the copy in cacheDir, not the content URI itself.
        assertEquals(CastServerHolder.server!!.file!!.parentFile, context.cacheDir)
        // The session has no media client, so nothing is cast and no casting toast shows.
        assertNotEquals("Đang cast media lên TV...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noFileOrBusyPortStopsBeforeCasting() {
        val unreadable = Uri.parse("content://media.test/video/2")
        // A stream that throws on its first read makes the copy fail.
        shadowOf(context.contentResolver).registerInputStreamSupplier(unreadable) {
            object : InputStream() {
                override fun read(): Int = throw IOException("provider gone")
            }
        }
        castVideo(unreadable)
        // A failed copy starts no server and shows exactly one toast.
        assertNull(CastServerHolder.server)
        assertEquals(1, ShadowToast.shownToastCount())

        val readable = Uri.parse("content://media.test/video/3")
        shadowOf(context.contentResolver).registerInputStream(readable, ByteArrayInputStream(ByteArray(10)))
        // Holding port 8080 open keeps the server from starting. The socket is released when use
        // returns.
        ServerSocket(8080).use { castVideo(readable) }
        assertNull(CastServerHolder.server)
        // The busy port adds a second toast, still leaves no server, and that toast is not the
        // casting one.
        assertEquals(2, ShadowToast.shownToastCount())
        assertNotEquals("Đang cast media lên TV...", ShadowToast.getTextOfLatestToast())
    }
}
