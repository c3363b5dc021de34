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
            var localIp: String? = null
            val addresses = ArrayList<InetAddress>()
            for (networkInterface in Collections.list(interfaces)) {
                addresses.addAll(Collections.list(networkInterface.inetAddresses))
            }

            localIp =
                addresses
                    .firstOrNull {
                        !it.isLoopbackAddress && it is Inet4Address
                    }?.hostAddress

            localIp
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
