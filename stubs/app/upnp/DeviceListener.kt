// Stands in for the app's UPnP listener of a discovery version that is not in the tree: a found device and a failed search.
package app.upnp

import device.DeviceInfo

interface DeviceListener {
    fun onDeviceFound(device: DeviceInfo?)

    fun onFailure(exc: Exception)
}
