/*
 * Wraps a shared flow: events passed to publish reach every coroutine collecting it through
 * collect or events.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

class BufferedBroadcastPublisher<E> : EventsPublisher<E> {
    override val eventFlow: MutableSharedFlow<E> = MutableSharedFlow()

    override suspend fun collect(collector: FlowCollector<E>) = eventFlow.collect(collector)

    /** The published events, read-only. */
    val events: SharedFlow<E>
        get() = eventFlow

    /**
     * With no replay or buffer, this suspends until every current collector takes the event, and
     * an event with no collectors is lost.
     */
    suspend fun publish(event: E) = eventFlow.emit(event)
}
