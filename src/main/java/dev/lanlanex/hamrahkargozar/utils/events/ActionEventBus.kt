/*
 * Sealed set of commands: the two objects carry no data and each data class carries one string in
 * message, so a when over the type can be exhaustive.
 */
package dev.lanlanex.hamrahkargozar.utils.events

/**
 * Commands for the browser tab, delivered through EventBus.
 */
sealed class ActionEventBus {
    object CloseActivity : ActionEventBus()
    object CloseTab : ActionEventBus()
    data class OpenLinkInNewTab(val message: String) : ActionEventBus()
    data class ShowFab(val message: String) : ActionEventBus()
    data class SetNewUrl(val message: String) : ActionEventBus()
    data class SetIconToSite(val message: String) : ActionEventBus()
}
