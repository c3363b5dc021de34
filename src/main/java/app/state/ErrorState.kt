package app.state

import state.ScanState

/**
 * The TV search could not run (the discovery screen's ScanError); -1 means there is no network.
 */
class ErrorState(val code: Int) : ScanState()
