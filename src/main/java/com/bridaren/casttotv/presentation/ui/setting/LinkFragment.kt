/*
 * Shows a web page with the title and URL taken from the "URL" and "TYPE" arguments, and leaves
 * the screen through backToGlobal on either back action.
 */
package com.bridaren.casttotv.presentation.ui.setting

import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import app.ui.BaseBindingFragment
import app.binding.LinkBinding

class LinkFragment: BaseBindingFragment<LinkBinding>() {
    override fun inflateBinding(inflater: LayoutInflater): LinkBinding {
        return LinkBinding.inflate(inflater)
    }

    override fun setupViews(view: View) {
        binding.tapBack.setOnClickListener {
            backToGlobal()
        }
        // If the arguments or a key are missing, the value becomes an empty string, so an empty
        // URL is loaded and the title stays blank.
        val url  = arguments?.getString("URL") ?: ""
        val type = arguments?.getString("TYPE") ?: ""
        binding.txtTitle.text = type
        binding.webView.apply {
            settings.javaScriptEnabled = true
            // A plain WebViewClient keeps link clicks inside this WebView instead of handing them
            // to another app.
            webViewClient = WebViewClient()
            loadUrl(url)
        }
        // System back leaves the screen directly rather than stepping back through the WebView
        // history.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backToGlobal()
            }
        })
    }
}
