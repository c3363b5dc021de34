/*
 * Serves UPnP device descriptions from a local HTTP server and checks that
 * UpnpController.fetchDeviceInfo fetches the given location. Each child element of device must map
 * to its own field of the result, and an absent element must come back as an empty string without
 * disturbing the others.
 */
package upnp

import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class UpnpControllerTest {
    /**
     * Port 0 lets the system pick a free port, which serve reads back. JUnit builds a new test
     * instance for each test, so each test gets its own started server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply { start() }

    @After
    fun stopServer() {
        // A delay of 0 closes the server at once instead of waiting for open exchanges.
        server.stop(0)
    }

    /**
     * Registers a handler at path that answers 200 with the device markup wrapped in a root
     * element in the UPnP device namespace, giving the exact byte length, and returns the URL to
     * fetch it from.
     */
    private fun serve(path: String, device: String): String {
        val xml = """<?xml version="1.0"?><root xmlns="urn:schemas-upnp-org:device-1-0"><device>$device</device></root>"""
            .toByteArray()
        server.createContext(path) { exchange ->
            exchange.sendResponseHeaders(200, xml.size.toLong())
            exchange.responseBody.use { it.write(xml) }
        }
        return "http://127.0.0.1:${server.address.port}$path"
    }

    @Test
    fun descriptionAtTheLocationIsParsed() {
        val info = UpnpController.fetchDeviceInfo(serve("/dmr.xml",
            "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>[TV] Living room</friendlyName>" +
                "<manufacturer>Samsung Electronics</manufacturer><manufacturerURL>http://www.samsung.com/sec</manufacturerURL>" +
                "<modelDescription>Samsung TV DMR</modelDescription><modelName>UE50TU7100</modelName><modelNumber>AllShare1.0</modelNumber>" +
                "<serialNumber>20090804RCR</serialNumber><UDN>uuid:0d1cef00-00dc-1000-9c80-4844f7b172de</UDN>"))
        // The two lists pair each expected string with the field read from the same element, in
        // the same order.
        assertEquals(
            listOf("urn:schemas-upnp-org:device:MediaRenderer:1", "[TV] Living room", "Samsung Electronics", "http://www.samsung.com/sec",
                "Samsung TV DMR", "UE50TU7100", "AllShare1.0", "20090804RCR", "uuid:0d1cef00-00dc-1000-9c80-4844f7b172de"),
            listOf(info.deviceType, info.friendlyName, info.manufacturer, info.manufacturerUrl, info.modelDescription,
                info.modelName, info.modelNumber, info.serialNumber, info.udn),
        )
    }

    @Test
    fun missingElementLeavesOnlyItEmpty() {
        val info = UpnpController.fetchDeviceInfo(serve("/partial.xml",
            "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType><friendlyName>Kitchen</friendlyName>" +
                "<modelName>UE43</modelName><UDN>uuid:1</UDN>"))
        // Manufacturer is absent from this description, so only that field comes back empty.
        assertEquals(listOf("Kitchen", "", "UE43", "uuid:1"), listOf(info.friendlyName, info.manufacturer, info.modelName, info.udn))
    }
}
