/*
 * Publishes an Events.IsResult carrying "CloseTab" on EventBus; being suspend, it must be called
 * from a coroutine.
 */
package dev.lanlanex.hamrahkargozar.view.web

import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events

internal suspend fun publishCloseTab() {
    EventBus.publish(Events.IsResult("CloseTab"))
}
