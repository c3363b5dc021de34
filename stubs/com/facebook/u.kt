// Stands in for the Facebook SDK's private GraphRequest.KeyValueSerializer as R8 named it (a = writeString) (the SDK is a service not rebuilt here).
package com.facebook

interface u {
    fun a(key: String, value: String)
}
