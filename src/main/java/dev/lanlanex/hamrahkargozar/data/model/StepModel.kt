/*
 * Pairs a step's text with an image resource id.
 */
package dev.lanlanex.hamrahkargozar.data.model

data class StepModel(
    val text: String,
    val imageResId: Int
)
