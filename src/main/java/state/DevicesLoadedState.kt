package state

import com.bridaren.casttotv.model.TvEntity

/**
 * The device list is ready: the TVs found by a search, or the saved ones.
 */
class DevicesLoadedState(val devices: List<TvEntity>) : UiState()
