/*
 * Fetches a discovered UPnP device's description on Dispatchers.IO and keeps only devices whose
 * manufacturer is exactly "Samsung Electronics". It builds a TvEntity keyed from the UDN, fills in
 * the stored token and names, and adds it to devices unless that id is already listed. If the list
 * is still empty, it schedules a retry measured from lastDiscoveryTime; otherwise it publishes
 * DevicesLoadedState and sets ready.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.device.DiscoveredDevice
import app.discovery.DiscoveryViewModel
import app.mapping.DeviceKeyBuilder
import app.state.DevicesLoadedState
import com.bridaren.casttotv.model.TvEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import upnp.UpnpController

suspend fun DiscoveryViewModel.discoverDeviceCoroutine(
    device: DiscoveredDevice, upnpRegistry: UpnpController
) {

    suspend fun parseLocationCoroutine(service: DiscoveredDevice) =
        withContext(Dispatchers.IO) {
            return@withContext UpnpController.fetchDeviceInfo(service.location)
        }

    val deviceInfo = parseLocationCoroutine(device)

    // Other manufacturers skip the add but still reach the empty-list check below.
    if (deviceInfo.manufacturer == "Samsung Electronics") {
        val tvEntity = TvEntity(
            DeviceKeyBuilder.build(deviceInfo.udn),
            deviceInfo.friendlyName,
            deviceInfo.modelName,
            deviceInfo.manufacturer,
        )

        if (devices.none { it.id == tvEntity.id }) {
            // The address always comes from this discovery, because the stored one may be out of
            // date.
            tvEntity.address = device.address.hostAddress as String
            val sameDevice =
                this@discoverDeviceCoroutine.getDeviceById(
                    tvEntity.id
                )
            // The stored token always wins, and stored names win only when they are non-empty.
            if (sameDevice != null) {
                tvEntity.token = sameDevice.token
                if (sameDevice.deviceName.isNotEmpty()) {
                    tvEntity.deviceName = sameDevice.deviceName
                }
                if (sameDevice.displayName.isNotEmpty()) {
                    tvEntity.displayName = sameDevice.displayName
                }
                // update
                if (sameDevice.address != tvEntity.address) {
                    repositorySource.insertTvEntity(tvEntity)
                }
            }
            this@discoverDeviceCoroutine.devices.add(tvEntity)
        }
    }
    if (this@discoverDeviceCoroutine.devices.size == 0) {
        // If discovery started 4000 ms ago, the delay is 15000 - 4000 = 11000 ms, so the retry
        // runs 15 s after the start. Handler treats a negative delay as zero.
        Handler(Looper.getMainLooper()).postDelayed(
            RetryDiscoveryRunnable(
                this@discoverDeviceCoroutine, upnpRegistry
            ), 15000 - (System.currentTimeMillis() - this@discoverDeviceCoroutine.lastDiscoveryTime)
        )
    } else {
        this@discoverDeviceCoroutine.devicesLiveData.value =
            DevicesLoadedState(this@discoverDeviceCoroutine.devices)
        this@discoverDeviceCoroutine.ready = true
    }
}
