// Stands in for the Facebook SDK's LoginClient and its Request (the SDK is a service not rebuilt here; no login ever runs).
package com.facebook.login

class LoginClient {
    class Request
}
