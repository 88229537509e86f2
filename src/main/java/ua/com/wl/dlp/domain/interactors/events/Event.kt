/*
 * Sealed root of every event, so when-expressions over it can be exhaustive.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed interface Event
