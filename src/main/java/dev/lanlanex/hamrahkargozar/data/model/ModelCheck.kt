/*
 * Holds a single check string that defaults to empty.
 */
package dev.lanlanex.hamrahkargozar.data.model

data class ModelCheck(
    val check: String = ""
)
