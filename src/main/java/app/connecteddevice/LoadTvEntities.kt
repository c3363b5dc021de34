package app.connecteddevice

import com.bridaren.casttotv.model.TvEntity
import state.DevicesLoadedState
import state.LoadingState

class LoadTvEntities(private val viewModel: ToggleViewModel) {
  suspend operator fun invoke() {
    val list = viewModel.getAllDevices()
    // An empty store still yields one sample entry, so the loaded state never carries an empty
    // list.
    val displayList =
        if (list.isNotEmpty()) {
          list
        } else {
          // placeholder device shown when nothing is stored
          arrayListOf(
              TvEntity(
                  id = "123",
                  name = "SS Express 4K+ (SAMPLE)",
                  address = "192.168.31.175",
              )
          )
        }
    // The loading state is posted to devices3 before the loaded list, which may replace it unseen.
    viewModel.devices3.postValue(LoadingState(null, null))
    viewModel.devices3.postValue(DevicesLoadedState(displayList))
  }
}
