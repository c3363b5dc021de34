// Stands in for Chromium's support-library boundary interfaces that androidx.webkit carries (a WebView provider, a document-start script handler).
package org.chromium.support_lib_boundary

import android.webkit.WebViewClient

interface WebViewProviderBoundaryInterface {
    fun addDocumentStartJavaScript(script: String, allowedOriginRules: Array<String>): Any?

    fun getWebViewClient(): WebViewClient?
}

interface ScriptHandlerBoundaryInterface

// The WebView provider factory and its statics, as androidx.webkit's provider factory adapter (adapter.SearchOptions) calls them.
interface WebViewProviderFactoryBoundaryInterface {
    val supportedFeatures: Array<String>

    fun createWebView(view: android.webkit.WebView): Any?

    val statics: Any?
}

interface StaticsBoundaryInterface
