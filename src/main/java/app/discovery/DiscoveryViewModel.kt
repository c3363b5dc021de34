/*
 * Holds the discovery service and the network checker for the discovery screens, and reads the
 * device list passed under "DATA_KEY". scanDevices starts discovery inside viewModelScope, so the
 * scan is tied to the view model's lifetime. stop halts the same service directly.
 */
package app.discovery

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ui.TvDeviceViewModel
import app.ui.startDiscoveryCoroutine
import com.bridaren.casttotv.model.TvEntity
import kotlinx.coroutines.launch
import network.NetworkChecker
import upnp.UpnpController

class DiscoveryViewModel(val devicesDiscoveryService: UpnpController,
                         val networkConnectivity: NetworkChecker,
                         savedStateHandle: SavedStateHandle): TvDeviceViewModel() {

    // Devices stored under "DATA_KEY", or a single placeholder entry
    val devices2 = savedStateHandle.get<List<TvEntity>>("DATA_KEY")
        ?: listOf(TvEntity(id = "-1", deviceName = "LG Express 4K +"))

    fun stop() {
        devicesDiscoveryService.stop()
    }

    fun scanDevices() {
        val service = devicesDiscoveryService
        val connectivity = networkConnectivity
        viewModelScope.launch {
             startDiscoveryCoroutine(connectivity, service)
        }
    }
}
