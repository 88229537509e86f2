/*
 * Sealed subset of Event, implemented by the balance, consumer and counter events.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed interface GeneralEvent : Event
