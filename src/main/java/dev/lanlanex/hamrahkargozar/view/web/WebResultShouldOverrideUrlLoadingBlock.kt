package dev.lanlanex.hamrahkargozar.view.web

import android.webkit.WebView

import kotlinx.coroutines.CoroutineScope

/**
 * The block WebResultCreateWindowClient launches: the new window's URL opens as a new tab.
 */
internal fun WebResultShouldOverrideUrlLoadingBlock(view: WebView): suspend CoroutineScope.() -> Unit = {
    publishUrl(view)
}
