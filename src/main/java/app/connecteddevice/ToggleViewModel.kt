/*
 * Extends TvDeviceViewModel with a UI-state LiveData and a loading flag that starts false.
 */
package app.connecteddevice

import androidx.lifecycle.MutableLiveData
import state.UiState
import app.ui.TvDeviceViewModel

class ToggleViewModel : TvDeviceViewModel() {
    val devices3 = MutableLiveData<UiState>()
    val loading = MutableLiveData<Boolean>(false)
}
