// Stands in for the Facebook SDK's internal Logger: formats and logs one message at debug level (the SDK is a service not rebuilt here).
package com.facebook.internal

import android.util.Log
import com.facebook.LoggingBehavior

object Logger {
    @JvmStatic
    fun log(behavior: LoggingBehavior, tag: String, format: String, vararg args: Any?) {
        // Ignores behavior and always logs; the SDK logs only when that behavior is enabled.
        Log.d("FacebookSDK.$tag", String.format(format, *args))
    }
}
