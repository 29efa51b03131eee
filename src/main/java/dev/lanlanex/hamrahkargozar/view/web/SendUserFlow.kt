package dev.lanlanex.hamrahkargozar.view.web

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Flow that lets only Events.SendUser values of the source flow through.
class SendUserFlow<T> (val flow : Flow<T>) : Flow<T>{
    /**
     * Filtering runs inside the source collection, so each collect restarts the source flow.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        flow.collect(SendUserFilter(collector))
    }
}
