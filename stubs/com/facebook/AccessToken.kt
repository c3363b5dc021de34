// Stands in for the Facebook SDK's AccessToken: the fields the Graph response code copies (the SDK is a service not rebuilt here).
package com.facebook

import java.util.Date

/**
 * Unlike the SDK's AccessToken, empty token, application or user ids are not rejected here.
 */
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
) {
    var graphDomain: String? = null

    constructor(
        token: String,
        applicationId: String,
        userId: String,
        permissions: Set<String>?,
        declinedPermissions: Set<String>?,
        expiredPermissions: Set<String>?,
        source: Any?,
        expires: Date,
        lastRefresh: Date,
        dataAccessExpirationTime: Date?,
        graphDomain: String?
    ) : this(token, applicationId, userId, permissions, declinedPermissions, expiredPermissions, source, expires, lastRefresh, dataAccessExpirationTime) {
        this.graphDomain = graphDomain
    }
}
