// Stands in for the Facebook SDK's FacebookRequestError: a Graph error from a reply's fields or from an exception (the SDK is a service not rebuilt here).
package com.facebook

class FacebookRequestError(
    val requestStatusCode: Int,
    val errorCode: Int,
    val subErrorCode: Int,
    val errorType: String?,
    val errorMessage: String?,
    val errorUserTitle: String?,
    val errorUserMessage: String?,
    val requestResultBody: Any?,
    val requestResult: Any?,
    val isTransient: Boolean,
    val exception: Exception? = null
) {
    constructor(exception: Exception?) : this(-1, -1, -1, null, exception?.message, null, null, null, null, false, exception)

    override fun toString(): String =
        "{HttpStatus: $requestStatusCode, errorCode: $errorCode, subErrorCode: $subErrorCode, errorType: $errorType, errorMessage: $errorMessage}"
}
