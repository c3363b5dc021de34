// Stands in for androidx.webkit's WebViewFeature.isFeatureSupported as R8 merged it (t); no WebView feature is supported here.
package com.facebook.appevents

object g_2 {
    @JvmStatic
    fun t(feature: String): Boolean = false
}
