/*
 * Checks LocalIpLookup.lookup() against the machine's own interfaces. It must return an address
 * exactly when some interface has a non-loopback IPv4 address. That address must be dotted-quad
 * text that does not resolve to loopback.
 */
package app.cast

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface

class LocalIpLookupTest {
    @Test
    fun givesANonLoopbackIpv4WhenTheMachineHasOne() {
        val ip = runBlocking { LocalIpLookup().lookup() }
        val machineHasOne = NetworkInterface.networkInterfaces().toList()
            .flatMap { it.inetAddresses().toList() }
            .any { it is Inet4Address && !it.isLoopbackAddress }

        assertEquals(machineHasOne, ip != null)
        if (ip != null) {
            // The regex checks only the shape, four groups of one to three digits. It does not
            // check that each group is at most 255.
            assertTrue(ip, Regex("""\d{1,3}(\.\d{1,3}){3}""").matches(ip))
            assertFalse(ip, InetAddress.getByName(ip).isLoopbackAddress)
        }
    }
}
