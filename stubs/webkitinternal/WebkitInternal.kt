// Stands in for androidx.webkit's internals as R8 left them: the provider adapter (its boundary object), the framework client bridge,
// a feature's support checks and WebViewFeatureInternal's features (neither supported here) and unsupported-operation error.
package webkitinternal

import android.webkit.WebView
import android.webkit.WebViewClient

class BundleWrapper(@JvmField val boundaryObject: Any?)

object ClientBridge {
    @JvmStatic
    fun getWebViewClient(view: WebView): WebViewClient? = null
}

class FeatureFlag(val name: String) {
    fun isSupportedNatively(): Boolean = false

    fun isSupportedByBoundary(): Boolean = false
}

object WebViewFeatureChecker {
    @JvmField val primaryFeature = FeatureFlag("DOCUMENT_START_SCRIPT")
    @JvmField val secondaryFeature = FeatureFlag("GET_WEB_VIEW_CLIENT")

    @JvmStatic
    fun unsupportedException(): UnsupportedOperationException =
        UnsupportedOperationException("This method is not supported by the current version of the framework and the current WebView APK")
}
