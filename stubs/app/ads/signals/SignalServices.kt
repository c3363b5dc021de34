// Stands in for the Mobile Ads SDK's internal signal services that the tree's app/ads/signals factories build: the consent-form
// signal helper, the ad-signal provider, and the WebView client proxy that the SDK puts before an app's own client (it keeps the
// app's client as its delegate). The SDK is not rebuilt, so none of them sends anything.
package app.ads.signals

import android.content.Context
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.android.gms.internal.ads.Rk
import com.google.android.gms.internal.ads.ud
import java.util.concurrent.Executor

class ConsentFormHelper(val context: Context)

class AdSignalProvider(val context: Context, val config: Rk, val executor: ud)

class WebViewClientProxy(@JvmField val webView: WebView, @JvmField val executor: Executor) : WebViewClient() {
    @JvmField var delegate: WebViewClient? = null

    fun attach() {}
}
