package state

/**
 * State of the saved-device list screen, as its view model publishes it.
 */
sealed class UiState
