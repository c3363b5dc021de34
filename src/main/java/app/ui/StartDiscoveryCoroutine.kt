/*
 * Publishes LoadingState, then reports ErrorState(-1) when there is no network. Otherwise it
 * schedules a 15 s retry on the main looper, records the start time, and starts UPnP discovery
 * with a DiscoveryListener.
 */
package app.ui

import android.os.Handler
import android.os.Looper
import app.discovery.DiscoveryViewModel
import app.listener.DiscoveryListener
import network.NetworkChecker
import app.state.ErrorState
import app.state.LoadingState
import upnp.UpnpController
import upnp.startDiscovery

suspend fun DiscoveryViewModel.startDiscoveryCoroutine(
    network: NetworkChecker, upnpRegistry: UpnpController
) {
    this.devicesLiveData.value = LoadingState(null, null)
    if (!network.isConnected()) {
        this.devicesLiveData.value = ErrorState(-1)
    } else {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(RetryDiscoveryRunnable(upnpRegistry, this), 15000)
        // discoverDeviceCoroutine measures its retry delay from this timestamp.
        this.lastDiscoveryTime = System.currentTimeMillis()
        val myListener = DiscoveryListener(this, 19, upnpRegistry)

        upnpRegistry.startDiscovery(myListener)
    }
}
