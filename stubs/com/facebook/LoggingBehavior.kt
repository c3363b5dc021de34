// Stands in for the Facebook SDK's LoggingBehavior (the SDK is a service not rebuilt here).
package com.facebook

/**
 * Only two of the SDK's logging behaviors exist here; code naming any other will not compile.
 */
enum class LoggingBehavior {
    REQUESTS,
    INCLUDE_RAW_RESPONSES
}
