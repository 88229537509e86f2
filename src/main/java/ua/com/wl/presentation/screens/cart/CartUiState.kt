package ua.com.wl.presentation.screens.cart

import ua.com.wl.presentation.screens.UiState

/** The cart screen's own states over its content (its view model's uiState). */
enum class CartUiState {
    /** Back to the offers (the menu): the empty cart's button. */
    OFFERS;

    /** This state as the screen's [UiState]. */
    val value: UiState<Nothing>
        get() = UiState.Custom(null, this)
}
