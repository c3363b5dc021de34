/*
 * Fetches the device description from the service's location URL on the caller's dispatcher.
 */
package app.ui

import app.device.DiscoveredDevice
import upnp.UpnpController

suspend fun parseLocationCoroutine(
    upnpRegistry: UpnpController, service: DiscoveredDevice
) =
    UpnpController.fetchDeviceInfo(service.location)
