/*
 * Holds a cast target's display name, IP address and media router route.
 */
package app.model

import androidx.mediarouter.media.MediaRouter.RouteInfo

data class CastDeviceModel constructor(
    val name: String,
    val ipAddress: String,
    val routeInfo: RouteInfo
)
