/*
 * Builds a navigation action from the web screen to the web search screen that carries one search
 * site string. Callers get it as a NavDirections from the companion factory, since neither class
 * can be created directly.
 */
package dev.lanlanex.hamrahkargozar.view.web

import android.os.Bundle
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

class WebFragmentDirections private constructor() {

    private data class ActionWebFragmentToWebSearchFragment2(val urlSearchSite: String = "www.google.com") : NavDirections {
        override val actionId = R.id.action_webFragment_to_webSearchFragment2
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("urlSearchSite", this.urlSearchSite)
                return result
            }
    }

    companion object {
        fun actionWebFragmentToWebSearchFragment2(
            urlSearchSite: String = "www.google.com"
        ) : NavDirections =
            ActionWebFragmentToWebSearchFragment2(urlSearchSite)
    }
}
