/*
 * Adds the offer screen's one extra event to the shared UiEvent set, as a singleton subtype.
 */
package ua.com.wl.presentation.screens.offer

import ua.com.wl.presentation.screens.UiEvent

/** What the offer screen asks besides loading: collect the bonuses for viewing the offer. */
open class OfferUiEvent : UiEvent() {
    object CollectBonuses : OfferUiEvent()
}
