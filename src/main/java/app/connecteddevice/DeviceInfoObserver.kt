package app.connecteddevice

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
            // The fragment keeps its own copy of the state's list, so clearing or editing it
            // never changes the state, which may be delivered again.
            fragment.devices.addAll(uiState.devices)
            fragment.adapter.submit(uiState.devices)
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
