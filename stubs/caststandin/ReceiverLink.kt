// The Cast framework stand-in's channel to one receiver (a CastReceiverStandIn): form posts over HTTP,
// sent off the main thread in order.
package caststandin

import java.net.HttpURLConnection
import java.net.URI
import java.net.URLEncoder
import java.util.concurrent.Executors
import java.util.concurrent.Future

class ReceiverLink(val host: String, val port: Int) {

    fun send(path: String, params: Map<String, Any?>): Future<String> =
        executor.submit<String> { post(path, params) }

    fun post(path: String, params: Map<String, Any?>): String {
        val c = URI("http://$host:$port$path").toURL().openConnection() as HttpURLConnection
        c.connectTimeout = 3000
        c.readTimeout = 10000
        c.requestMethod = "POST"
        c.doOutput = true
        val body = params.entries.joinToString("&") { (k, v) -> k + "=" + URLEncoder.encode(v?.toString().orEmpty(), "UTF-8") }
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.use { String(it.readBytes()) }
    }

    companion object {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "cast-receiver-link").apply { isDaemon = true } }
    }
}
