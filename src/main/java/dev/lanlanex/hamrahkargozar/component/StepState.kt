/*
 * Four step states, each combining done or undone with whether the step is selected.
 */
package dev.lanlanex.hamrahkargozar.component

enum class StepState {
    UNDONE,
    DONE,
    SELECTED_DONE,
    SELECTED_UNDONE
}
