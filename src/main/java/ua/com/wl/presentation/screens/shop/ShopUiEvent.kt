/*
 * Declares the shop screen's own events as a sealed subtype of UiEvent, with the single object
 * case GeoPosition.
 */
package ua.com.wl.presentation.screens.shop

import ua.com.wl.presentation.screens.UiEvent

/** The shop screen's own event: the consumer's position is being found before the shop loads. */
sealed class ShopUiEvent : UiEvent() {
    object GeoPosition : ShopUiEvent()
}
