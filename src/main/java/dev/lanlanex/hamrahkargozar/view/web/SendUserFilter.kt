package dev.lanlanex.hamrahkargozar.view.web

import dev.lanlanex.hamrahkargozar.utils.events.Events
import kotlinx.coroutines.flow.FlowCollector

// Forwards only Events.SendUser values to the wrapped collector.
class SendUserFilter<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value is dropped without error, so the downstream collector never sees it.
        if (value is Events.SendUser)
            collector.emit(value)
    }
}
