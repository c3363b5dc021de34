/*
 * Connects the success screen's activity to a typed IP address. It reuses the first saved device
 * whose address matches, flagged as saved. Otherwise it connects a new entity that holds only the
 * address, flagged as unsaved.
 */
package app.discovery

import androidx.lifecycle.lifecycleScope
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.discovery.DiscoverySuccessFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import kotlinx.coroutines.withContext

suspend fun successDeviceMatch(fragment: DiscoverySuccessFragment, ip: String) {
    // The query runs with the fragment lifecycle scope's context.
    val devices = withContext(fragment.lifecycleScope.coroutineContext) {
        fragment.viewModel.getAllDevices()
    }
    val entity = devices.find { it.address == ip }
    if (entity == null) {
        (fragment.myActivity as RemoteActivity).connectTv(TvEntity(address = ip), false)
    } else {
        (fragment.myActivity as RemoteActivity).connectTv(entity, true)
    }
}
