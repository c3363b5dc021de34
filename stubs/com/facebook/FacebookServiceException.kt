// Stands in for the Facebook SDK's FacebookServiceException: a FacebookException carrying the Graph error (the SDK is a service not rebuilt here).
package com.facebook

class FacebookServiceException(val requestError: FacebookRequestError, errorMessage: String?) : FacebookException(errorMessage)
