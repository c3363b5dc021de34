/*
 * Serves a single local file over HTTP on port 8080 and honours byte-range requests so a receiver
 * can seek. The caller sets the file and MIME type fields before requests arrive. Until a file is
 * set, every request gets 404.
 */
package app.cast

import fi.iki.elonen.NanoHTTPD
import java.io.File
import java.io.FileInputStream

class FileRangeResponder : NanoHTTPD(8080) {
    var file: File? = null
    var mimeType: String? = null

    override fun serve(session: NanoHTTPD.IHTTPSession): NanoHTTPD.Response {
        val file = this.file
            ?: return newFixedLengthResponse(NanoHTTPD.Response.Status.NOT_FOUND, MIME_PLAINTEXT, "No file")
        val mimeType = this.mimeType

        val rangeHeader = session.headers["range"]
        val fileLength = file.length()

        if (rangeHeader != null && rangeHeader.startsWith("bytes=")) {
            val ranges = rangeHeader.removePrefix("bytes=").split("-")
            // A suffix range ("bytes=-N") asks for the last N bytes.
            val suffix = ranges[0].isEmpty()
            // Example for a 1000-byte file: "bytes=-200" gives 800 to 999, "bytes=100-" gives 100
            // to 999, and "bytes=100-199" gives 100 to 199, which is 100 bytes.
            val start = if (suffix) fileLength - (ranges.getOrNull(1)?.toLongOrNull() ?: 0L) else ranges[0].toLongOrNull() ?: 0L
            val end = if (suffix) fileLength - 1 else ranges.getOrNull(1)?.toLongOrNull() ?: (fileLength - 1)

            val fis = FileInputStream(file)
            // Skipping to start positions the stream so the fixed-length response reads
            // contentLength bytes from that offset.
            fis.skip(start)

            val contentLength = end - start + 1
            val response = newFixedLengthResponse(NanoHTTPD.Response.Status.PARTIAL_CONTENT, mimeType, fis, contentLength)
            val contentRange = "bytes $start-$end/$fileLength"
            response.addHeader("Content-Range", contentRange)
            response.addHeader("Accept-Ranges", "bytes")
            return response
        }

        val input = FileInputStream(file)
        val response = newFixedLengthResponse(NanoHTTPD.Response.Status.OK, mimeType, input, fileLength)
        response.addHeader("Accept-Ranges", "bytes")
        return response
    }
}
