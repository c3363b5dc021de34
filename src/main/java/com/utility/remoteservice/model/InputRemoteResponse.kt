/*
 * Response type whose data payload is a plain nullable string.
 */
package com.utility.remoteservice.model

class InputRemoteResponse: BaseRemoteResponse<String>()
