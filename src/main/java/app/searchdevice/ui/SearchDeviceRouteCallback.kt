/*
 * Keeps DeviceListViewModel's devices in step with MediaRouter events. Added and changed routes
 * become CastDeviceModels passed to addDevice. A removed route deletes its entry, and a fresh copy
 * of the list is published.
 */
package app.searchdevice.ui

import androidx.mediarouter.media.MediaRouter
import app.model.CastDeviceModel
import app.video.ui.DeviceListViewModel
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment
import com.google.android.gms.cast.CastDevice
import java.net.Inet4Address

@Suppress("DEPRECATION")
class SearchDeviceRouteCallback(val fragment: SearchDeviceFragment) : MediaRouter.Callback() {
    
    override fun onRouteAdded(router: MediaRouter, route: MediaRouter.RouteInfo) {
        addRoute(route)
    }

    override fun onRouteChanged(router: MediaRouter, route: MediaRouter.RouteInfo) {
        addRoute(route)
    }

    override fun onRouteRemoved(router: MediaRouter, route: MediaRouter.RouteInfo) {
        val list = (fragment.viewModel as DeviceListViewModel).deviceItems
        // Only the first matching entry is removed, and a route that is not in the list changes
        // nothing.
        val index = list.indexOfFirst { it.routeInfo == route }
        if (index >= 0) {
            list.removeAt(index)
            // toList publishes a separate copy, so observers never hold the mutable list itself.
            fragment.viewModel.deviceListData.value = list.toList()
        }
    }
    
    private fun addRoute(route: MediaRouter.RouteInfo) {
        val device = CastDevice.getFromBundle(route.extras)
        // The fallback label is used when the route has no CastDevice, no address, or a non-IPv4
        // address such as IPv6.
        val ipAddress = device?.ipAddress?.let { ip ->
            if (ip is Inet4Address) ip.hostAddress else null
        } ?: "Không rõ IP"
        val model = CastDeviceModel(
            name = route.name,
            ipAddress = ipAddress,
            routeInfo = route
        )
        (fragment.viewModel as DeviceListViewModel).addDevice(model)
    }
}
