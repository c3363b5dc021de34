package app.connecteddevice

import com.bridaren.casttotv.model.TvEntity
import com.bridaren.casttotv.presentation.ui.connecteddeviceinfo.ConnectedDeviceInfoFragment
import state.DevicesLoadedState
import state.ErrorState
import state.LoadingState
import state.UiState

/**
 * kind 0 receives UiState updates for the device list. Any other kind expects a Boolean and closes
 * the screen only when it is true.
 */
class DeviceInfoObserver(
    private val fragment: ConnectedDeviceInfoFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
  override fun invoke(p1: Any?) {
    when (this.kind) {
      0 -> {
        val uiState = p1 as UiState
        when (uiState) {
          is LoadingState -> {
          }

          is DevicesLoadedState -> {
            fragment.devices.clear()
            // The fragment holds the state's list instance itself, and the adapter is given that
            // same instance.
            fragment.devices = uiState.devices as ArrayList<TvEntity>
            fragment.adapter.submit(uiState.devices as ArrayList<TvEntity>)
            fragment.updateEmptyState(fragment.devices)
          }

          is ErrorState -> {
          }

          else -> throw NoWhenBranchMatchedException()
        }
      }
      else -> {
        // A non-Boolean value here throws ClassCastException.
        if (p1 as Boolean) {
          fragment.requireActivity().onBackPressed()
        }
      }
    }
  }
}
