// Stands in for the Facebook SDK's FacebookException (the SDK is a service not rebuilt here).
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
