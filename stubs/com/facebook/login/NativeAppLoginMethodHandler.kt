// Stands in for the Facebook SDK's NativeAppLoginMethodHandler (the SDK is a service not rebuilt here; no login ever runs, so the values pass through and nothing is reported).
package com.facebook.login

import android.os.Bundle

open class NativeAppLoginMethodHandler {
    open fun processCodeExchange(request: LoginClient.Request, values: Bundle): Bundle = values

    open fun handleResultOk(request: LoginClient.Request, extras: Bundle) {}

    open fun handleResultError(request: LoginClient.Request?, error: String?, errorMessage: String?, errorCode: String?) {}
}
