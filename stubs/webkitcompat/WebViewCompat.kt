// Stands in for androidx.webkit's WebViewCompat as R8 left it (the support-library API version and a WebView's provider adapter); no WebView provider supports the library here.
package webkitcompat

import android.webkit.WebView
import webkitinternal.BundleWrapper

object WebViewCompat {
    @JvmField val apiVersion = 0

    @JvmStatic
    fun getProvider(view: WebView): BundleWrapper = BundleWrapper(null)
}
