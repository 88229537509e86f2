/*
 * A UiEvent subtype for the coupon screen; AddToWallet is one shared instance, posted by the
 * wallet button.
 */
package ua.com.wl.presentation.screens.coupon

import ua.com.wl.presentation.screens.UiEvent

/** What the coupon screen asks besides loading: add the coupon to the wallet. */
open class CouponUiEvent : UiEvent() {
    object AddToWallet : CouponUiEvent()
}
