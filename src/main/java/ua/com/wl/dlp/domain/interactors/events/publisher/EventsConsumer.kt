/*
 * Contract for an event source exposing a mutable shared flow that callers can collect.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow

interface EventsConsumer<E> {
    val eventFlow: MutableSharedFlow<E>

    suspend fun collect(collector: FlowCollector<E>)
}
