package state

/**
 * The device list could not be loaded; -1 means there is no network.
 */
class ErrorState(val code: Int) : UiState()
