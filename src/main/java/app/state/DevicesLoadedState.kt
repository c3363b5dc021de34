package app.state

import com.bridaren.casttotv.model.TvEntity
import state.ScanState

/**
 * The TV search found these TVs (the discovery screen's DevicesFound).
 */
class DevicesLoadedState(val devices: List<TvEntity>) : ScanState()
