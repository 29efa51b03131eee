/*
 * A process-wide publish/subscribe channel built on one shared flow. publish emits any value, null
 * included, and subscribe collects it filtered by type. Because the flow keeps no replay, only
 * coroutines already subscribed receive an event.
 */
package dev.lanlanex.hamrahkargozar.utils.events

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance

object EventBus {
    /**
     * With no replay or extra buffer, emit suspends until every current subscriber has taken the
     * value. Events published while nobody is subscribed are dropped.
     */
    private val _event = MutableSharedFlow<Any?>()
    val event: SharedFlow<Any?>
        get() = _event.asSharedFlow()

    suspend fun publish(ev: Any?) {
        _event.emit(ev)
    }

    // Delivers only events of type T; a newer event cancels handling of the previous one
    suspend inline fun <reified T> subscribe(noinline onEvent: (T) -> Unit) {
        event.filterIsInstance<T>().collectLatest { ev ->
            coroutineContext.ensureActive()
            // subscribe never returns on its own; it suspends as long as the calling coroutine
            // lives, and cancelling that coroutine stops delivery.
            onEvent(ev)
        }
    }
}
