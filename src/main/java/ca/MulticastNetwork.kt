package ca

import java.net.NetworkInterface

/**
 * The network the phone is on now, as the SSDP search needs it: the interface that is up, not the
 * loopback, and takes multicast; null when there is none.
 */
class MulticastNetwork(val networkInterface: NetworkInterface?) {

    companion object {
        @JvmStatic
        fun current(): MulticastNetwork {
            // A null enumeration counts as no interfaces, so the result holds null instead of
            // throwing.
            val interfaces = NetworkInterface.getNetworkInterfaces()?.toList() ?: emptyList()
            return MulticastNetwork(interfaces.firstOrNull { it.isUp && !it.isLoopback && it.supportsMulticast() })
        }
    }
}
