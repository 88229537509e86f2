/*
 * Two values for visibilityState: the card view, which is set at the start and on retry, or the
 * server-error panel, which is set when a card check fails.
 */
package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

/** Whether the screen shows the loyalty-card view or the server-error panel in its place. */
sealed class SignUpByLoyaltyCardVisibilityUiState {

    object ShowSignUpByLoyaltyCard : SignUpByLoyaltyCardVisibilityUiState()

    /** The card could not be checked: the server did not answer as it should. */
    object ShowSignUpByLoyaltyCardServerError : SignUpByLoyaltyCardVisibilityUiState()
}
