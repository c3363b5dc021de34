package state

/**
 * The search failed.
 */
object ScanError : ScanState()
