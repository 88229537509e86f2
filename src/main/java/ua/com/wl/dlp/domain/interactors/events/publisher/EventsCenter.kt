/*
 * Funnels events from consumers, other flows and single publish calls into one shared flow, each
 * forwarded by its own coroutine in one scope, and delivers them to consume callers.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class EventsCenter<E> {
    val eventFlow: MutableSharedFlow<E> = MutableSharedFlow()

    /**
     * Collecting a shared flow never completes normally, hence Nothing.
     */
    suspend fun consume(collector: FlowCollector<E>): Nothing = eventFlow.asSharedFlow().collect(collector)

    /**
     * SupervisorJob stops one failing forwarder from cancelling the rest.
     */
    val scope = CoroutineScope(SupervisorJob())

    /**
     * A shared source never completes, so this forwarder stays active.
     */
    fun interceptFromConsumer(consumer: EventsConsumer<E>) {
        scope.launch {
            eventFlow.emitAll(consumer.eventFlow)
        }
    }

    fun interceptFromStream(stream: Flow<E>) {
        scope.launch {
            eventFlow.emitAll(stream)
        }
    }

    fun publish(event: E) {
        scope.launch {
            eventFlow.emit(event)
        }
    }
}
