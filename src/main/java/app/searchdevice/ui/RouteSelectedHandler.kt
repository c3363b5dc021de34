/*
 * Handles a tap on a device: if its route is already selected, it pops back; otherwise it asks the
 * route to become selected.
 */
package app.searchdevice.ui

import app.model.CastDeviceModel
import androidx.navigation.fragment.NavHostFragment
import com.bridaren.casttotv.presentation.ui.search_device.SearchDeviceFragment

class RouteSelectedHandler(private val fragment: SearchDeviceFragment) : (CastDeviceModel) -> Unit {
    override fun invoke(device: CastDeviceModel) {
        val currentRoute = fragment.mediaRouter.selectedRoute
        // The route objects are compared with equals, so only the route currently held by the
        // router counts as already connected.
        if (currentRoute == device.routeInfo) {
            NavHostFragment.findNavController(fragment).popBackStack()
        } else {
            // Reading the router fails fast while it is still uninitialized.
            fragment.mediaRouter
            device.routeInfo.select()
        }
    }
}
