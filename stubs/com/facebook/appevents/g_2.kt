// Stands in for androidx.webkit's WebViewFeature.isFeatureSupported as R8 merged it (t); no WebView feature is supported here;
// f is an unidentified R8 outline that adapter.SearchOptions' map factory passes the map's emptiness to, and does nothing.
package com.facebook.appevents

object g_2 {
    @JvmStatic
    fun t(feature: String): Boolean = false

    @JvmStatic
    fun f(condition: Boolean) {
    }
}
