package state

/**
 * State of a TV search on the discovery screen.
 */
sealed class ScanState
