/*
 * Chooses the paging source for one rubric's offers from the local offers DAO.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class OffersPagingData(
    private val source: OffersSource,
    private val interactor: OffersInteractorImpl,
    private val sourceId: Int,
    private val rubricId: Int
) : () -> PagingSource<Int, Offer> {
    /**
     * SHOP filters by both shop and rubric. Every other source ignores sourceId and filters by
     * rubric alone.
     */
    override fun invoke(): PagingSource<Int, Offer> = when (source) {
        OffersSource.SHOP -> interactor.offersDao.offersByShopAndRubric(sourceId, rubricId)
        else -> interactor.offersDao.offersByRubric(rubricId)
    }
}
