// Stands in for a Samsung smart TV's remote-control service (the secure websocket channel
// /api/v2/channels/samsung.remote.control): listens on 127.0.0.1 only, with a self-signed
// certificate made at start by the JDK's keytool, answers a pairing request with a token, a refusal
// or a time-out, and records every request and message it receives.
package tvstandin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.java_websocket.WebSocket
import org.java_websocket.framing.CloseFrame
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.DefaultSSLWebSocketServerFactory
import org.java_websocket.server.WebSocketServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.CountDownLatch
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext

/**
 * Port 0 takes any free port, while a real TV serves this secure channel on port 8002.
 */
class SamsungTvStandIn(port: Int = 0) : WebSocketServer(InetSocketAddress("127.0.0.1", port)) {

    /** How the TV's owner answers the pairing prompt of a client without a valid token. */
    enum class Pairing { ACCEPT, REFUSE, TIME_OUT }

    @Volatile
    var pairing = Pairing.ACCEPT

    /** The token handed out on pairing; a client that sends it is connected without a prompt. */
    @Volatile
    var token = "10203040"

    /** Path and query of every connect request, in arrival order. */
    val requests = LinkedBlockingQueue<String>()

    /** Every text message the clients sent, in arrival order. */
    val received = LinkedBlockingQueue<String>()

    private val started = CountDownLatch(1)

    init {
        isReuseAddr = true
        setWebSocketFactory(DefaultSSLWebSocketServerFactory(sslContext))
    }

    /** Starts listening and returns once the port is bound. */
    fun startAndWait(): SamsungTvStandIn {
        start()
        check(started.await(10, TimeUnit.SECONDS)) { "TV stand-in did not start" }
        return this
    }

    /** Sends an event to every connected client, as the TV does for ms.remote.imeStart and the like. */
    fun sendEvent(event: String, data: String? = null) {
        broadcast(event(event) { if (data != null) addProperty("data", data) })
    }

    override fun onStart() {
        started.countDown()
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val request = handshake.resourceDescriptor
        requests.add(request)
        if (!request.startsWith("$REMOTE_PATH?")) {
            conn.close(CloseFrame.POLICY_VALIDATION, "Unknown channel")
            return
        }
        val query = request.substringAfter('?').split('&').associate {
            URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }
        // The answer comes at once from pairing, while a real TV waits for its owner at an
        // on-screen prompt.
        if (query["token"] != token) {
            when (pairing) {
                Pairing.REFUSE -> {
                    conn.send(event("ms.channel.unauthorized") {})
                    conn.close(CloseFrame.NORMAL)
                    return
                }
                Pairing.TIME_OUT -> {
                    conn.send(event("ms.channel.timeOut") {})
                    conn.close(CloseFrame.NORMAL)
                    return
                }
                Pairing.ACCEPT -> {}
            }
        }
        val client = JsonObject().apply {
            add("attributes", JsonObject().apply {
                addProperty("name", query["name"])
                addProperty("token", token)
            })
            addProperty("connectTime", System.currentTimeMillis())
            addProperty("deviceName", query["name"])
            addProperty("id", conn.remoteSocketAddress.port.toString())
            addProperty("isHost", false)
        }
        conn.send(event("ms.channel.connect") {
            add("data", JsonObject().apply {
                add("clients", JsonArray().apply { add(client) })
                addProperty("id", conn.remoteSocketAddress.port.toString())
                addProperty("token", token)
            })
        })
    }

    override fun onMessage(conn: WebSocket, message: String) {
        // Messages are only recorded here; a real TV acts on the remote key commands it receives.
        received.add(message)
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String, remote: Boolean) {
    }

    override fun onError(conn: WebSocket?, ex: Exception) {
    }

    private fun event(name: String, body: JsonObject.() -> Unit): String =
        JsonObject().apply { addProperty("event", name); body() }.toString()

    companion object {
        const val REMOTE_PATH = "/api/v2/channels/samsung.remote.control"

        private const val PASSWORD = "tv-stand-in"

        /** A TLS context with a fresh self-signed key for 127.0.0.1, made once per class loader. */
        val sslContext: SSLContext by lazy {
            val dir = File(System.getProperty("java.io.tmpdir"), "tv-stand-in-" + System.nanoTime())
            dir.mkdirs()
            val store = File(dir, "tv.p12")
            try {
                val keytool = File(File(System.getProperty("java.home"), "bin"), "keytool").path
                val process = ProcessBuilder(
                    keytool, "-genkeypair", "-alias", "tv", "-keyalg", "EC", "-groupname", "secp256r1",
                    "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1", "-validity", "2",
                    "-storetype", "PKCS12", "-keystore", store.path, "-storepass", PASSWORD, "-keypass", PASSWORD
                ).redirectErrorStream(true).start()
                val output = process.inputStream.readBytes().decodeToString()
                check(process.waitFor() == 0) { "keytool failed: $output" }
                val keyStore = KeyStore.getInstance("PKCS12")
                store.inputStream().use { keyStore.load(it, PASSWORD.toCharArray()) }
                val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
                keys.init(keyStore, PASSWORD.toCharArray())
                SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
            } finally {
                dir.deleteRecursively()
            }
        }
    }
}
