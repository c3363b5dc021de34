package app.device

import java.net.InetAddress

/**
 * A device that answered the SSDP search: the URL of its description (the LOCATION header) and
 * the address the answer came from.
 */
class DiscoveredDevice(val location: String, val address: InetAddress)
