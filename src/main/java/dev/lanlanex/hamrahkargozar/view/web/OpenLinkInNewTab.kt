/*
 * Publishes the URL on EventBus as an "ADD" string event for its subscribers to handle.
 */
package dev.lanlanex.hamrahkargozar.view.web

import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events

suspend fun openLinkInNewTab(url: String) {
    EventBus.publish(Events.SendString("ADD", url))
}
