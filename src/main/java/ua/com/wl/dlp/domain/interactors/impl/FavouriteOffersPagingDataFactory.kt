/*
 * Builds a new paging source of favourite offers on each call, limited to one shop when the source
 * is SHOP and covering all favourites otherwise.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class FavouriteOffersPagingDataFactory(
    private val source: OffersSource,
    private val impl: OffersInteractorImpl,
    private val sourceId: Int?,
) : () -> PagingSource<Int, Offer> {

    override fun invoke(): PagingSource<Int, Offer> {
        return when (source) {
            // For SHOP, sourceId must be non-null; a null id throws here.
            OffersSource.SHOP -> impl.offersDao.getFavouriteOffersForShop(sourceId!!)
            else -> impl.offersDao.getFavouriteOffers()
        }
    }

}
