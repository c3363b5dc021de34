// Stands in for the Mobile Ads SDK's internal runtime singleton: its WebView settings and its error logger (to the log).
package adsruntime

import android.util.Log
import webview.WebViewSettings

object MobileAdsRuntime {
    @JvmField val settings = WebViewSettings()
    @JvmField val logger = Logger()

    class Logger {
        fun logError(where: String, e: Throwable) {
            Log.e("Ads", where, e)
        }
    }
}
