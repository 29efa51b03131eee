/*
 * Intercepts every navigation in the WebView and, instead of loading it, launches publishUrl for
 * that view in the fragment's lifecycle scope.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class WebResultCreateWindowClient(private val fragment: WebResultFragment) : WebViewClient() {
    override fun shouldOverrideUrlLoading(
        view: WebView, request: WebResourceRequest
    ): Boolean {
        fragment.lifecycleScope.launch { publishUrl(view) }
        // Returning true stops the WebView from loading the request itself, and the request's URL
        // is not passed on.
        return true
    }
}
