/*
 * Keeps each shop's cart in the Cart table through cartDao and reads the offers in the cart
 * through offersDao. Each increment or decrement reads the row and computes the new count. It then
 * writes the whole row back, with a weight recomputed from the offer, and a count that reaches
 * zero deletes the row. observeCartStatus derives its totals from the flow of cart offers, so it
 * emits again whenever those offers change.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.CartStatus
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.Cart
import ua.com.wl.dlp.domain.interactors.CartInteractor

/**
 * The cart in the `Cart` table (one row per shop and offer). A weighted offer's weight is its
 * count times the offer's weight step.
 */
class CartInteractorImpl(
    database: UployalDatabase,
) : CartInteractor {

    private val cartDao = database.cartDao()
    private val offersDao = database.offersDao()

    override fun observeCart(shopId: Int, offerId: Int): Flow<Cart?> =
        cartDao.observeCart(shopId, offerId)

    override suspend fun incPreOrderCounter(shopId: Int, offerId: Int, reservationTime: String?) {
        // A missing row counts as 0, so the first add stores count 1. For example, count 2 on a
        // weighted offer with weightStep 0.5 stores weight 1.0.
        val counter = (cartDao.findCart(shopId, offerId)?.orderCounter ?: 0) + 1
        // The upsert replaces the whole row, so the reservationTime of this call overwrites the
        // stored one.
        cartDao.upsertCart(Cart(shopId, offerId, counter, weightOf(offerId, counter), reservationTime))
    }

    override suspend fun decPreOrderCounter(shopId: Int, offerId: Int, reservationTime: String?) {
        // Nothing to take out of an offer that is not in the cart.
        val cart = cartDao.findCart(shopId, offerId) ?: return
        val counter = cart.orderCounter - 1
        // A count of 1 minus one gives 0, so the row is deleted rather than kept at zero; a stored
        // count already at or below zero is also deleted.
        if (counter <= 0) {
            cartDao.deleteCart(shopId, offerId)
        } else {
            cartDao.upsertCart(Cart(shopId, offerId, counter, weightOf(offerId, counter), reservationTime))
        }
    }

    override fun observeCartOffers(shopId: Int): Flow<List<Offer>> = offersDao.observeCartOffers(shopId)

    /**
     * Recomputed on every emission. An offer without a total price adds 0. Prices are summed as
     * Double, then narrowed to Float.
     */
    override fun observeCartStatus(shopId: Int): Flow<CartStatus> =
        observeCartOffers(shopId).map { offers ->
            CartStatus(
                offersPrice = offers.sumOf { it.totalPrice()?.toDouble() ?: 0.0 }.toFloat(),
                shopId = shopId,
                offersCount = offers.sumOf { it.quantity },
            )
        }

    /**
     * Removes the cart rows of this shop only.
     */
    override suspend fun clearCart(shopId: Int) = cartDao.deleteShopCart(shopId)

    /**
     * Gives null for an unknown offer or one that is not weighted (isWeighted null counts as not
     * weighted). A weighted offer without a step uses 1, so count 3 gives weight 3.0.
     */
    private suspend fun weightOf(offerId: Int, counter: Int): Float? =
        offersDao.findOffer(offerId)
            ?.takeIf { it.isWeighted == true }
            ?.let { counter * (it.weightStep ?: 1f) }
}
