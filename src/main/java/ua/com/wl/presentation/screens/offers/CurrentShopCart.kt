/*
 * Shifts one offer's pre-order count in the cart of whichever shop is current at call time.
 */
package ua.com.wl.presentation.screens.offers

import kotlinx.coroutines.flow.first
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * An offer card's plus ([up]) or minus: one piece more or less of [offer] in the current shop's
 * cart; nothing without a current shop.
 */
internal suspend fun CartInteractor.countInCurrentShop(shopsInteractor: ShopsInteractor, offer: Offer, up: Boolean) {
    // first() reads just the present value and stops collecting; with no current shop it returns
    // before the cart is touched.
    val current = shopsInteractor.observeCurrentShop().first() ?: return
    if (up) incPreOrderCounter(current.shopId, offer.id, offer.reservationTime)
    else decPreOrderCounter(current.shopId, offer.id, offer.reservationTime)
}
