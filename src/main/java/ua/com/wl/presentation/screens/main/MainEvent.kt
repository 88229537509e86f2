package ua.com.wl.presentation.screens.main

import ua.com.wl.archetype.mvvm.livebus.Event

/**
 * Events of the main screen's live bus.
 */
sealed class MainEvent : Event() {
    /** A screen needs a current shop and none is chosen. */
    object RequireShop : MainEvent()

    /** A screen needs a city and none is chosen. */
    object RequireCity : MainEvent()
}
