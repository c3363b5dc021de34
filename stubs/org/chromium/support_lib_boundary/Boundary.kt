// Stands in for Chromium's support-library boundary interfaces that androidx.webkit carries (a WebView provider, a document-start script handler).
package org.chromium.support_lib_boundary

import android.webkit.WebViewClient

interface WebViewProviderBoundaryInterface {
    fun addDocumentStartJavaScript(script: String, allowedOriginRules: Array<String>): Any?

    fun getWebViewClient(): WebViewClient?
}

interface ScriptHandlerBoundaryInterface
