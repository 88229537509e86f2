/*
 * Screens send these data-less singletons and a receiver tells them apart by identity.
 */
package ua.com.wl.presentation.screens

/** What a screen asks its view model to do: nothing, load, or load again from the server. */
open class UiEvent {
    object NONE : UiEvent()
    object LOAD : UiEvent()
    object REFRESH : UiEvent()
}
