/*
 * Publishes the given result on EventBus as a "FabShow" string event for subscribers.
 */
package dev.lanlanex.hamrahkargozar.view.web

import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events

suspend fun sendShowFab(result: String) {
    EventBus.publish(Events.SendString("FabShow", result))
}
