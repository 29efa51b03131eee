/*
 * Pairs a tab's display name with the Fragment shown for it.
 */
package dev.lanlanex.hamrahkargozar.data.model

import androidx.fragment.app.Fragment

data class TabsModel(
    val name: String,
    val fragment: Fragment
)
