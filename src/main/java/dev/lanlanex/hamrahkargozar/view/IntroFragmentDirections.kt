/*
 * Builds the argument-free navigation action from the intro screen to home; the private
 * constructor leaves the companion factory as the only entry.
 */
package dev.lanlanex.hamrahkargozar.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

class IntroFragmentDirections private constructor() {
    companion object {
        fun actionIntroFragmentToHomeFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_introFragment_to_homeFragment)
    }
}
