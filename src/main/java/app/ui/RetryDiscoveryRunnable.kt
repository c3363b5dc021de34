package app.ui

import androidx.lifecycle.viewModelScope
import app.discovery.DiscoveryViewModel
import kotlinx.coroutines.launch
import upnp.UpnpController

/**
 * Runs discovery again when its 15 s window is up and no Samsung TV was found.
 */
class RetryDiscoveryRunnable(
    private val upnpRegistry: UpnpController, private val viewModel: DiscoveryViewModel
) : Runnable {
    /**
     * Same as the primary constructor with the arguments swapped, for callers that pass the view
     * model first.
     */
    constructor(viewModel: DiscoveryViewModel, upnpRegistry: UpnpController) : this(upnpRegistry, viewModel)

    override fun run() {
        // Every answer from another maker schedules one of these for the end of the same window;
        // only the first to run restarts, as the restart moves lastDiscoveryTime to now.
        if (viewModel.devices.isEmpty() && System.currentTimeMillis() - viewModel.lastDiscoveryTime >= 15000 / 2) {
            // Reached only when no device is listed and at least 7500 ms (15000 / 2) have passed
            // since the last start.
            viewModel.viewModelScope.launch {
                viewModel.startDiscoveryCoroutine(viewModel.networkConnectivity, upnpRegistry)
            }
        }
    }
}
