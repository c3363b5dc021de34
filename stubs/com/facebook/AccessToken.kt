// Stands in for the Facebook SDK's AccessToken: the fields the Graph response code copies (the SDK is a service not rebuilt here).
package com.facebook

import java.util.Date

data class AccessToken(
    val token: String,
    val applicationId: String,
    val userId: String,
    val permissions: Set<String>?,
    val declinedPermissions: Set<String>?,
    val expiredPermissions: Set<String>?,
    val source: Any?,
    val expires: Date,
    val lastRefresh: Date,
    val dataAccessExpirationTime: Date?
)
