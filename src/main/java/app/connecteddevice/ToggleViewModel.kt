package app.connecteddevice

import androidx.lifecycle.MutableLiveData as F_2
import state.UiState
import app.ui.TvDeviceViewModel

class ToggleViewModel : TvDeviceViewModel() {
    /**
     * devices3 carries UiState values. loading is created with false.
     */
    val devices3 = F_2<UiState>()
    val loading = F_2<Boolean>(false)
}
