package state

/**
 * State of a TV search on the discovery screen (the app.state classes the discovery view model
 * posts).
 */
abstract class ScanState
