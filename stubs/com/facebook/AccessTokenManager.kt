// Stands in for the Facebook SDK's AccessTokenManager: the process-wide current token (the SDK is a service not rebuilt here).
package com.facebook

class AccessTokenManager private constructor() {
    @Volatile
    var currentAccessToken: AccessToken? = null

    /** Replaces the current token; nothing is cached on disk, whatever saveToCache says. */
    fun setCurrentAccessToken(accessToken: AccessToken?, saveToCache: Boolean) {
        currentAccessToken = accessToken
    }

    companion object {
        private val instance = AccessTokenManager()

        @JvmStatic
        fun getInstance(): AccessTokenManager = instance
    }
}
