/*
 * Builds the offer PagingSource that a Pager asks for. Each invoke returns a new source from the
 * interactor's offersDao, scoped to a shop for SHOP and unscoped otherwise.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class SearchOffersPagingSourceFactory(
        private val source: OffersSource,
        private val interactor: OffersInteractorImpl,
        private val sourceId: Int?
) : () -> PagingSource<Int, Offer> {
    override fun invoke(): PagingSource<Int, Offer> = when (source) {
        // A null sourceId here throws NullPointerException.
        OffersSource.SHOP -> interactor.offersDao.shopOffersPagingSource(sourceId!!)
        else -> interactor.offersDao.offersPagingSource()
    }
}
