/*
 * Suspending call that fetches device info from a discovered device's location, or returns an
 * empty DeviceInfo without one.
 */
package app.ui

import device.DeviceInfo
import app.device.DiscoveredDevice
import upnp.UpnpController

class LocationLoadCoroutine(
    private val request: DiscoveredDevice,
    private val repository: UpnpController
) {
     suspend operator fun invoke(): DeviceInfo {
        return request.location?.let { UpnpController.fetchDeviceInfo(it) } ?: DeviceInfo()
    }
}
