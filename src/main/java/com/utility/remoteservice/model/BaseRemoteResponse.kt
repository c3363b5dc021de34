/*
 * Generic response with a nullable event name and nullable typed data, both defaulting to null.
 */
package com.utility.remoteservice.model

open class BaseRemoteResponse<RR>(
    var event: String? = null,
    var data: RR? = null
)
