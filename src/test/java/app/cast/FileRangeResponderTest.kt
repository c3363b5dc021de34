/*
 * Runs FileRangeResponder as an HTTP server for a temporary file and checks full and ranged GET
 * responses. Each test gets a newly started server from the field initializer and stops it
 * afterwards. This frees port 8080, which get() always connects to, for the next test. serve()
 * sets the file and MIME type the server answers with. With no file set, the server replies 404
 * with the body "No file".
 */
package app.cast

import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.net.HttpURLConnection
import java.net.URI

class FileRangeResponderTest {
    @get:Rule
    val tmp = TemporaryFolder()

    /**
     * Started during construction, before the test body sets a file.
     */
    private val server = FileRangeResponder().apply { start() }

    @After
    fun stopServer() {
        server.stop()
    }

    private fun serve(bytes: ByteArray) {
        server.file = tmp.newFile().apply { writeBytes(bytes) }
        server.mimeType = "video/mp4"
    }

    private fun get(range: String? = null): HttpURLConnection =
        (URI("http://127.0.0.1:8080/?t=1").toURL().openConnection() as HttpURLConnection).apply {
            // Asks for the socket to be closed after the response, not kept alive past the test.
            setRequestProperty("Connection", "close")
            if (range != null) setRequestProperty("Range", range)
        }

    @Test
    fun wholeFileIsServed() {
        val bytes = ByteArray(5000) { it.toByte() }
        serve(bytes)

        val c = get()

        assertEquals(200, c.responseCode)
        // A full response still advertises byte ranges and gives the whole length, 5000.
        assertEquals(listOf("video/mp4", "bytes", "5000"),
            listOf(c.contentType, c.getHeaderField("Accept-Ranges"), c.getHeaderField("Content-Length")))
        assertArrayEquals(bytes, c.inputStream.use { it.readBytes() })
    }

    @Test
    fun rangeGivesPartialContent() {
        val bytes = ByteArray(100) { (it * 3).toByte() }
        serve(bytes)

        // The inclusive range 10-19 is ten bytes, so Content-Length is 10 and Content-Range
        // carries the total of 100.
        val closed = get("bytes=10-19")
        assertEquals(206, closed.responseCode)
        assertEquals(listOf("video/mp4", "bytes 10-19/100", "bytes", "10"),
            listOf(closed.contentType, closed.getHeaderField("Content-Range"), closed.getHeaderField("Accept-Ranges"),
                closed.getHeaderField("Content-Length")))
        assertArrayEquals(bytes.copyOfRange(10, 20), closed.inputStream.use { it.readBytes() })

        // No end: the range runs to the last byte.
        val open = get("bytes=90-")
        // bytes=90- on a 100-byte file covers bytes 90 through 99.
        assertEquals(206, open.responseCode)
        assertEquals("bytes 90-99/100", open.getHeaderField("Content-Range"))
        assertArrayEquals(bytes.copyOfRange(90, 100), open.inputStream.use { it.readBytes() })
    }

    @Test
    fun noFileGives404() {
        val c = get()

        assertEquals(404, c.responseCode)
        // The 404 body is read from errorStream, because HttpURLConnection throws from inputStream
        // on error codes.
        assertEquals("No file", c.errorStream.use { it.readBytes().decodeToString() })
    }
}
