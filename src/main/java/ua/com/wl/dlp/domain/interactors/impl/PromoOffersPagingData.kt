/*
 * Picks the promo offer query behind a paging source, either all promo offers or one shop's.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class PromoOffersPagingData(
    private val source: OffersSource,
    private val interactor: OffersInteractorImpl,
    private val sourceId: Int?
) : () -> PagingSource<Int, Offer> {
    override fun invoke(): PagingSource<Int, Offer> = when (source) {
        // sourceId must be non-null for SHOP, or the !! throws.
        OffersSource.SHOP -> interactor.offersDao.promoOffersByShop(sourceId!!)
        else -> interactor.offersDao.promoOffers()
    }
}
