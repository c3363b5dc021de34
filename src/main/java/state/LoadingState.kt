package state

/**
 * The device list is being loaded. Every caller passes null for both arguments and nothing reads
 * them.
 */
class LoadingState(first: Any?, second: Any?) : UiState()
