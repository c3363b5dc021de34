// Stands in for the Facebook SDK's CustomTabLoginMethodHandler (the SDK is a service not rebuilt here; no login ever runs, so the values pass through and nothing is reported).
package com.facebook.login

import android.os.Bundle
import com.facebook.FacebookException

open class CustomTabLoginMethodHandler {
    open fun processCodeExchange(request: LoginClient.Request, values: Bundle): Bundle = values

    open fun onComplete(request: LoginClient.Request, values: Bundle?, error: FacebookException?) {}
}
