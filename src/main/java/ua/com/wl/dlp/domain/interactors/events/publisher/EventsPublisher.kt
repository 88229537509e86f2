/*
 * A publisher is an events consumer with no members of its own.
 */
package ua.com.wl.dlp.domain.interactors.events.publisher

interface EventsPublisher<E> : EventsConsumer<E>
