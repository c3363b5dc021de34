// Stands in for an R8-merged quiet close of a byte stream (TaskRunnable's kind 10).
package streams

import java.io.ByteArrayInputStream
import java.io.IOException

object StreamCloser {
    @JvmStatic
    fun close(stream: ByteArrayInputStream) {
        try {
            stream.close()
        } catch (e: IOException) {
        }
    }
}
