package app.listener

import androidx.lifecycle.viewModelScope
import app.device.DiscoveredDevice
import app.discovery.DiscoveryViewModel
import app.ui.discoverDeviceCoroutine
import kotlinx.coroutines.launch
import upnp.UpnpController

/**
 * Receives the devices an SSDP search finds (kind 19, the only kind in use) and hands each to
 * discoverDeviceCoroutine in the view model's scope.
 */
class DiscoveryListener(
    private val viewModel: DiscoveryViewModel, private val kind: Int, private val upnpRegistry: UpnpController
) {
    /** Called on the search's receiving thread. */
    fun onDeviceFound(device: DiscoveredDevice) {
        // Launches on the view model's main-thread scope; devices found after the view model is
        // cleared are dropped.
        viewModel.viewModelScope.launch {
            viewModel.discoverDeviceCoroutine(device, upnpRegistry)
        }
    }
}
