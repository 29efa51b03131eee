/*
 * Publishes an Events.IsResult carrying "CloseActivity" on EventBus, suspending until the bus's
 * publish call returns.
 */
package dev.lanlanex.hamrahkargozar.view.web

import dev.lanlanex.hamrahkargozar.utils.events.EventBus
import dev.lanlanex.hamrahkargozar.utils.events.Events

internal suspend fun publishCloseActivity() {
    EventBus.publish(Events.IsResult("CloseActivity"))
}
