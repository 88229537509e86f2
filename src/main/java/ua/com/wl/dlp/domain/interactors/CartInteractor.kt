package ua.com.wl.dlp.domain.interactors

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Cart
import ua.com.wl.dlp.data.db.entities.shop.CartStatus

/**
 * The consumer's pre-order cart, kept on the device: per shop, the pieces of each offer (and their
 * weight for a weighted offer) with the reservation time the offer came with. The offers read back
 * from the offers DAO carry the current shop's count (`Offer.quantity`/`preOrderCount`).
 */
interface CartInteractor {

    /** The cart row of [offerId] in [shopId]'s cart, or null while the offer is not in it. */
    fun observeCart(shopId: Int, offerId: Int): Flow<Cart?>

    /** Adds one piece (one weight step for a weighted offer) of [offerId] to [shopId]'s cart. */
    suspend fun incPreOrderCounter(shopId: Int, offerId: Int, reservationTime: String?)

    /** Takes one piece of [offerId] out of [shopId]'s cart; the last one removes the row. */
    suspend fun decPreOrderCounter(shopId: Int, offerId: Int, reservationTime: String?)

    /** The offers in [shopId]'s cart, each with its pieces (`Offer.quantity`), by name. */
    fun observeCartOffers(shopId: Int): Flow<List<Offer>>

    /** [shopId]'s cart in short: its pieces and the sum to pay for them. */
    fun observeCartStatus(shopId: Int): Flow<CartStatus>

    /** Takes every offer out of [shopId]'s cart. */
    suspend fun clearCart(shopId: Int)
}
