package app.connecteddevice

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.bridaren.casttotv.model.TvEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import state.DevicesLoadedState

/**
 * Loads the saved TVs into devices3 (LoadTvEntities) on the view model's scope.
 */
fun ToggleViewModel.loadDevices() {
    viewModelScope.launch { LoadTvEntities(this@loadDevices)() }
}

/**
 * The lists that devices3 publishes once loaded.
 */
val ToggleViewModel.loadedDevices: Flow<ArrayList<TvEntity>>
    get() = devices3.asFlow().filterIsInstance<DevicesLoadedState>().map { ArrayList(it.devices) }
