/*
 * Fetches the fragment view model's full device list through one suspending getAllDevices call.
 */
package app.discovery

import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.discovery.ScanningDiscoveryFragment

class ScanStateCollector(private val fragment: ScanningDiscoveryFragment) {

    suspend fun collect(): List<TvEntity> {
        return fragment.viewModel.getAllDevices()
    }
}
