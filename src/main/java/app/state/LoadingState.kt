package app.state

import state.ScanState

/**
 * The TV search is running (the discovery screen's Scanning). Every caller passes null for both
 * arguments and nothing reads them.
 */
class LoadingState(first: Any?, second: Any?) : ScanState()
