package ua.com.wl.presentation.screens.auth.sign_up_by_loyalty_card

/** Which panel of the loyalty-card view shows; the others are hidden. */
sealed class SignUpByLoyaltyCardUiState {

    /** The start: scan a card, or sign up with a new one. */
    object ScanBarcodeLayout : SignUpByLoyaltyCardUiState()

    /** A card was scanned: its number, continue with it or scan again. */
    object BarcodeLayout : SignUpByLoyaltyCardUiState()

    /** The scanned card can't be used (unknown, or another consumer's): scan again or take a new one. */
    object BarcodeNotFoundLayout : SignUpByLoyaltyCardUiState()
}
