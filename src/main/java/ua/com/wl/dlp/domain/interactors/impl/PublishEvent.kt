package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher

/** Hands [event] to the publisher's collectors. */
internal suspend fun <E> EventsPublisher<E>.publish(event: E) = eventFlow.emit(event)
