package state

/**
 * The search is running.
 */
object Scanning : ScanState()
