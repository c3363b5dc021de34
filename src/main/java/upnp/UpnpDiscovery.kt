package upnp

import android.util.Log
import app.device.DiscoveredDevice
import app.listener.DiscoveryListener
import ca.MulticastNetwork
import java.net.DatagramPacket
import java.net.MulticastSocket
import java.util.concurrent.Executors

/**
 * Starts an SSDP search: opens a fresh socket, sends the search to the session's location and
 * hands every new LOCATION that answers to [listener]. The search runs until stop() or the next
 * start closes the socket.
 */
fun UpnpController.startDiscovery(listener: DiscoveryListener) {
    val session = state
    session.socket?.close()
    // stop() shuts the session's threads down; a later search gets new ones.
    if (session.executor.isShutdown) {
        session.executor = Executors.newSingleThreadExecutor()
    }
    session.pending.clear()
    val socket = MulticastSocket()
    session.socket = socket
    session.callback = listener
    session.phase = 1
    session.executor.execute {
        try {
            session.startSearch(MulticastNetwork.current())
            val buffer = ByteArray(2048)
            while (!socket.isClosed) {
                val packet = DatagramPacket(buffer, buffer.size)
                socket.receive(packet)
                val location = String(packet.data, 0, packet.length).lines()
                    .firstOrNull { it.startsWith("LOCATION:", ignoreCase = true) }
                    ?.substringAfter(':')?.trim() ?: continue
                // A device answers once per service it offers; it is reported once per search.
                if (session.pending.putIfAbsent(location, packet.address) == null) {
                    listener.onDeviceFound(DiscoveredDevice(location, packet.address))
                }
            }
        } catch (e: Exception) {
            if (!socket.isClosed) {
                Log.e("TAG", "startDiscovery: ", e)
                socket.close()
            }
        }
    }
}
