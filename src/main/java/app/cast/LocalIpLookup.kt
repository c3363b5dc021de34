/*
 * Returns the address text of the first IPv4 address that is not a loopback address. It returns
 * null when no such address exists or when enumeration throws.
 */
package app.cast

import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.ArrayList
import java.util.Collections

class LocalIpLookup {
    suspend fun lookup(): String? {
        return try {
            val interfaces = NetworkInterface.getNetworkInterfaces()
            val addresses = ArrayList<InetAddress>()
            for (networkInterface in Collections.list(interfaces)) {
                addresses.addAll(Collections.list(networkInterface.inetAddresses))
            }

            // Candidates keep the interface enumeration order, so with several interfaces the
            // first match wins.
            addresses
                .firstOrNull {
                    !it.isLoopbackAddress && it is Inet4Address
                }?.hostAddress
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
