// Stands in for the Facebook SDK's GraphRequest: only the token it was made with (the SDK is a service not rebuilt here).
package com.facebook

class GraphRequest(val accessToken: AccessToken? = null)
