// Stands in for the UPnP TVs on a home network: answers an SSDP M-SEARCH on a UDP socket bound to
// 127.0.0.1 with one reply per TV (its LOCATION header) and serves each TV's device description XML
// over HTTP on 127.0.0.1; the maker of each TV is configurable ("Samsung Electronics" or another).
package tvstandin

import com.sun.net.httpserver.HttpServer
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue

class UpnpTvStandIn(vararg val tvs: Tv) : AutoCloseable {

    /** One TV's description. */
    class Tv(
        val manufacturer: String,
        val friendlyName: String,
        val modelName: String,
        val udn: String,
        val deviceType: String = "urn:schemas-upnp-org:device:MediaRenderer:1",
    )

    private val socket = DatagramSocket(InetSocketAddress("127.0.0.1", 0))
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** Where the SSDP search is to be sent. */
    val ssdpAddress: InetSocketAddress get() = socket.localSocketAddress as InetSocketAddress

    /** Every search request received, in arrival order. */
    val searches = LinkedBlockingQueue<String>()

    /** The path of every description request served, in arrival order. */
    val descriptionRequests = LinkedBlockingQueue<String>()

    init {
        tvs.forEachIndexed { index, tv ->
            http.createContext("/tv$index.xml") { exchange ->
                descriptionRequests.add(exchange.requestURI.path)
                val xml = description(tv).toByteArray()
                exchange.responseHeaders.add("Content-Type", "text/xml")
                exchange.sendResponseHeaders(200, xml.size.toLong())
                exchange.responseBody.use { it.write(xml) }
            }
        }
        http.start()
        Thread({ answerSearches() }, "ssdp-stand-in").apply { isDaemon = true }.start()
    }

    private fun answerSearches() {
        val buffer = ByteArray(2048)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: Exception) {
                return
            }
            val request = String(packet.data, 0, packet.length)
            if (!request.startsWith("M-SEARCH")) continue
            searches.add(request)
            // Answers for every TV at once, whatever ST and MX; real devices answer only matching
            // targets, after a random delay.
            tvs.forEachIndexed { index, tv ->
                val reply = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\n" +
                    "LOCATION: http://127.0.0.1:${http.address.port}/tv$index.xml\r\n" +
                    "SERVER: Linux/4.1 UPnP/1.0 StandIn/1.0\r\nST: ${tv.deviceType}\r\n" +
                    "USN: ${tv.udn}::${tv.deviceType}\r\n\r\n").toByteArray()
                socket.send(DatagramPacket(reply, reply.size, packet.socketAddress))
            }
        }
    }

    private fun description(tv: Tv) = """<?xml version="1.0"?>
<root xmlns="urn:schemas-upnp-org:device-1-0">
<specVersion><major>1</major><minor>0</minor></specVersion>
<device>
<deviceType>${tv.deviceType}</deviceType>
<friendlyName>${tv.friendlyName}</friendlyName>
<manufacturer>${tv.manufacturer}</manufacturer>
<manufacturerURL>http://example.invalid/</manufacturerURL>
<modelDescription>${tv.modelName} DMR</modelDescription>
<modelName>${tv.modelName}</modelName>
<modelNumber>1.0</modelNumber>
<serialNumber>${tv.udn.substringAfter("uuid:")}</serialNumber>
<UDN>${tv.udn}</UDN>
</device>
</root>
"""

    override fun close() {
        socket.close()
        http.stop(0)
    }
}
