package app.model

import routing.ConnectionStatus

/**
 * Holds a discovered cast target together with its current connection status.
 */
data class CastDeviceModel constructor(
    val name: String,
    val ipAddress: String,
    val routeInfo: ConnectionStatus
)
