// Stands in for the app's UPnP device registry of a discovery version that is not in the tree (the devices reported so far).
package app.registry

import device.DeviceInfo

class DeviceRegistry {
    val devices = ArrayList<DeviceInfo>()
}
