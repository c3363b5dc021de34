// Stands in for the Facebook SDK's AccessToken.Companion accessor of the current token (R8-renamed; the SDK is a service not rebuilt here).
package auth

import com.facebook.AccessToken
import com.facebook.AccessTokenManager

object AccessTokenHolder {
    @JvmStatic
    fun getCurrent(): AccessToken? = AccessTokenManager.getInstance().currentAccessToken
}
