/*
 * Sealed, so a when over it covers exactly these two states, which the fragment reads out of
 * UiState.Custom.
 */
package ua.com.wl.presentation.screens.coupon

/** The coupon screen's own states over its content: the wallet call running, then its outcome. */
sealed class CouponUiState {
    object GPayWalletProcessing : CouponUiState()

    /** The wallet's address for the coupon, or why there is none. */
    data class GPayWallerProcessed(val url: String?, val error: Throwable?) : CouponUiState()
}
