package app.discovery

import androidx.lifecycle.lifecycleScope
import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.discovery.ScanningDiscoveryFragment
import com.bridaren.casttotv.presentation.ui.remote.RemoteActivity
import kotlinx.coroutines.withContext

/**
 * Connects the remote activity to the TV at one scanned address; fragment.myActivity must be a
 * RemoteActivity.
 */
class ScannedDeviceConnector(private val fragment: ScanningDiscoveryFragment, private val address: String) {

    /**
     * Connects to the scanned device at this address, or to a bare entity built
     * from that address when none matches.
     */
    suspend fun connect() {
        // Reads the device list in the fragment lifecycle scope's context, so the read runs on
        // that scope's dispatcher.
        val devices = withContext(fragment.lifecycleScope.coroutineContext) {
            ScanStateCollector(fragment).collect()
        }
        // When several scanned devices share the address, the first in the list wins.
        val matched = devices.firstOrNull { it.address == address }

        if (matched == null) {
            // Only the address is set here; the false flag passed next tells connectTv this device
            // was not found by the scan.
            val fallbackDevice = TvEntity(address = address)
            (fragment.myActivity as RemoteActivity).connectTv(fallbackDevice, false)
        } else {
            (fragment.myActivity as RemoteActivity).connectTv(matched, true)
        }
    }
}
