/*
 * Builds the argument-free navigation action from the NFC screen to the result destination; only
 * the companion factory creates it.
 */
package dev.lanlanex.hamrahkargozar.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dev.lanlanex.hamrahkargozar.R

class NFCFragmentDirections private constructor() {
    companion object {
        fun actionNFCFragmentToResultFragment3(): NavDirections =
            ActionOnlyNavDirections(R.id.action_NFCFragment_to_resultFragment3)
    }
}
