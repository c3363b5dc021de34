// Stands in for a Google Cast receiver (a Cast TV) on 127.0.0.1: it answers the framework stand-in's
// probe with its name, runs one session at a time, and on a load fetches the media URL it is given
// with a Range request (as a receiver's player does), keeping what it loaded and what it got back.
package caststandin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URI
import java.net.URLDecoder
import java.util.concurrent.LinkedBlockingQueue

class CastReceiverStandIn(val name: String) : AutoCloseable {

    /** A load as the receiver saw it, with its fetch of the media URL. */
    class Load(
        val url: String,
        val contentType: String,
        val title: String,
        val metadataType: Int,
        val responseCode: Int,
        val contentRange: String?,
        val body: ByteArray,
    )

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** host:port, as the setting lists it. */
    val address: String get() = "127.0.0.1:${http.address.port}"

    /** The application id of each session launched, in order. */
    val launches = LinkedBlockingQueue<String>()
    val loads = LinkedBlockingQueue<Load>()
    val commands = LinkedBlockingQueue<String>()

    @Volatile
    var sessionId: String? = null
        private set

    init {
        http.createContext("/") { it.answer(name) }
        http.createContext("/connect") { exchange ->
            val form = exchange.form()
            sessionId = "session-" + System.nanoTime()
            launches.add(form["app"].orEmpty())
            exchange.answer(sessionId!!)
        }
        http.createContext("/load") { exchange ->
            val form = exchange.form()
            loads.add(fetch(form))
            exchange.answer("OK")
        }
        http.createContext("/command") { exchange ->
            val form = exchange.form()
            commands.add(form["name"] + (form["position"]?.let { " $it" } ?: ""))
            if (form["name"] == "stop") sessionId = null
            exchange.answer("OK")
        }
        http.start()
    }

    private fun fetch(form: Map<String, String>): Load {
        val url = form["url"].orEmpty()
        // Unlike a receiver, which fails the load, a failed fetch here is still kept: code -1, no
        // range, empty body.
        var code = -1
        var range: String? = null
        var body = ByteArray(0)
        try {
            val c = URI(url).toURL().openConnection() as HttpURLConnection
            c.setRequestProperty("Range", "bytes=0-")
            c.connectTimeout = 5000
            c.readTimeout = 5000
            code = c.responseCode
            range = c.getHeaderField("Content-Range")
            body = c.inputStream.use { it.readBytes() }
        } catch (e: Exception) {
        }
        return Load(url, form["contentType"].orEmpty(), form["title"].orEmpty(), form["type"]?.toIntOrNull() ?: 0, code, range, body)
    }

    private fun HttpExchange.form(): Map<String, String> =
        requestBody.use { String(it.readBytes()) }.split('&').filter { '=' in it }.associate { pair ->
            val (k, v) = pair.split('=', limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }

    private fun HttpExchange.answer(text: String) {
        val bytes = text.toByteArray()
        sendResponseHeaders(200, bytes.size.toLong())
        responseBody.use { it.write(bytes) }
    }

    override fun close() {
        http.stop(0)
    }
}
