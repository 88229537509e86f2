/*
 * Gives paging a source read from the cache database's offers DAO.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entities.offer.Offer

internal class OffersPagingDataInMemory(
    private val interactor: OffersInteractorImpl
) : () -> PagingSource<Int, Offer> {
    /**
     * This reads the DAO on cacheDatabase, not interactor.offersDao.
     */
    override fun invoke(): PagingSource<Int, Offer> = interactor.cacheDatabase.offersDao.offersPagingSource()
}
