/*
 * Refreshes the stored and in-memory IP address of a rediscovered Samsung TV, returning early for
 * any other manufacturer. It rebuilds the key from the UDN and loads the stored row. When the
 * address differs, it saves the row and patches the matching entry in devices. It then republishes
 * devices whether or not anything changed.
 */
package app.ui

import app.device.DiscoveredDevice
import app.discovery.DiscoveryViewModel
import app.mapping.DeviceKeyBuilder
import app.state.DevicesLoadedState
import com.bridaren.casttotv.model.TvEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import upnp.UpnpController

suspend fun DiscoveryViewModel.updateDeviceAddressCoroutine(
    upnpRegistry: UpnpController, service: DiscoveredDevice
) {
    val deviceInfo = withContext(Dispatchers.Default) {
        return@withContext parseLocationCoroutine(upnpRegistry, service)
    }

    if (deviceInfo.manufacturer != "Samsung Electronics") return

    val updated = TvEntity(
        DeviceKeyBuilder.build(deviceInfo.udn),
        deviceInfo.friendlyName,
        deviceInfo.modelName,
        deviceInfo.manufacturer,
    )
    updated.address = service.address.hostAddress as String

    // Only a TV already stored is updated; an unknown one is never inserted here.
    val entity = withContext(Dispatchers.IO) {
        loadDeviceByIdCoroutine(updated)
    }
    if (entity != null && entity.id == updated.id) {
        if (entity.address != updated.address) {
            entity.address = updated.address
            repositorySource.insertTvEntity(entity)
            // Finds the first entry with this id. If it stays at -1, only the database copy gets
            // the new address.
            var position = -1
            for (i in this.devices.indices) {
                val deviceItem = this.devices[i]
                if (deviceItem.id == updated.id) {
                    position = i
                    break
                }
            }
            if (position >= 0) {
                this.devices[position].address = entity.address
            }
        }
    }
    this.devicesLiveData.value = DevicesLoadedState(this.devices)
}
