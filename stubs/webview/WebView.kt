// Stands in for the Mobile Ads SDK's internal WebView info source and WebView settings; the SDK is not rebuilt.
package webview

import android.content.Context

class WebViewInfo(val context: Context)

class WebViewSettings
