package app.connecteddevice

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Loads the saved TVs into devices3 (LoadTvEntities) on the view model's scope, off the main
 * thread, since getAllDevices reads the table synchronously.
 */
fun ToggleViewModel.loadDevices() {
    // The job is cancelled with viewModelScope when the view model is cleared. A load in progress
    // then stops.
    viewModelScope.launch(Dispatchers.IO) { LoadTvEntities(this@loadDevices)() }
}
