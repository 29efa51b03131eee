/*
 * Function object that always returns the fragment it was constructed with.
 */
package dev.lanlanex.hamrahkargozar.view.web

import androidx.fragment.app.Fragment

class WebResultThisFragmentProducer(private val fragment: Fragment) : (() -> Fragment) {
    override fun invoke(): Fragment {
        return fragment
    }
}
