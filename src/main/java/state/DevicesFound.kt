package state

import com.bridaren.casttotv.model.TvEntity

/**
 * The search ended with these TVs; the list may be empty.
 */
class DevicesFound(val devices: List<TvEntity>) : ScanState()
