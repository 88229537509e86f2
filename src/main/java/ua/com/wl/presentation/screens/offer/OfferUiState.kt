/*
 * Being sealed, a when over these states must handle both the in-progress singleton and the
 * outcome, with no other cases.
 */
package ua.com.wl.presentation.screens.offer

/** The offer screen's own states over its content: the bonuses being collected, then the outcome. */
sealed class OfferUiState {
    object BonusesCollecting : OfferUiState()

    /** The bonuses for viewing were collected ([isCollected]), or [error] says why not. */
    data class BonusesCollected(val error: Throwable?, val isCollected: Boolean) : OfferUiState()
}
