package da

import app.device.DiscoveredDevice
import app.listener.DiscoveryListener
import ca.MulticastNetwork
import java.net.DatagramPacket
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

/**
 * An SSDP search session: its threads, the address searches go to, the devices waiting for their
 * description, its phase and its socket.
 */
class SessionState {
    lateinit var scheduler: ScheduledExecutorService
    lateinit var executor: ExecutorService
    var location: InetSocketAddress = DEFAULT_LOCATION
    lateinit var pending: ConcurrentHashMap<String, Any>
    var phase = 0
    var socket: MulticastSocket? = null
    var callback: Any? = null
    var receiver: Any? = null

    /** Sends an SSDP search for every device to [location] on the given network, when a socket is open. */
    fun startSearch(network: MulticastNetwork) {
        // With no open socket the call returns without sending anything.
        val socket = socket ?: return
        // Pins the outgoing interface only when the network names one; otherwise the socket keeps
        // its current one.
        network.networkInterface?.let { socket.networkInterface = it }
        // MX 3 lets devices spread their answers over up to three seconds, and ST ssdp:all asks
        // every device and service to answer.
        val request = ("M-SEARCH * HTTP/1.1\r\nHOST: " + location.hostString + ":" + location.port +
                "\r\nMAN: \"ssdp:discover\"\r\nMX: 3\r\nST: ssdp:all\r\n\r\n").toByteArray()
        socket.send(DatagramPacket(request, request.size, location))
    }

    /**
     * Hands the LOCATION of one SSDP answer to [callback] (a DiscoveryListener), once per location
     * and search. [options] are the search's own; nothing here reads them.
     */
    fun handlePacket(packet: DatagramPacket, options: Any?) {
        // The header name matches case-insensitively. The value is everything after the first
        // colon, so the URL's own colons survive.
        val found = String(packet.data, 0, packet.length).lines()
            .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
            ?.substringAfter(':')?.trim() ?: return
        // Only the first answer per location reaches the listener. pending must be set before the
        // first packet arrives.
        if (pending.putIfAbsent(found, packet.address) == null) {
            (callback as? DiscoveryListener)?.onDeviceFound(DiscoveredDevice(found, packet.address))
        }
    }

    companion object {
        /** Where searches go: SSDP's multicast group and port, or the address the app's setting names. */
        @JvmStatic
        var DEFAULT_LOCATION = InetSocketAddress("239.255.255.250", 1900)
    }
}
