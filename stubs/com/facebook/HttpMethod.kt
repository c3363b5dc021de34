// Stands in for the Facebook SDK's HttpMethod (the SDK is a service not rebuilt here).
package com.facebook

enum class HttpMethod {
    GET,
    POST,
    DELETE,
}
