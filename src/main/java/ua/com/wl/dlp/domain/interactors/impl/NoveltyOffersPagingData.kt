/*
 * Picks which novelty offer query backs a paging source, chosen by where the offers come from and
 * how many pages may load.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource

internal class NoveltyOffersPagingData(
    private val source: OffersSource,
    private val pagesCount: Int,
    private val interactor: OffersInteractorImpl,
    private val sourceId: Int?,
    private val pagingConfig: PagingConfig
) : () -> PagingSource<Int, Offer> {
    /**
     * A value of -1 for pagesCount selects the unlimited query. Any other value caps the rows at
     * pagesCount times the page size, so 3 pages of 20 give 60 rows.
     */
    override fun invoke(): PagingSource<Int, Offer> = when (source) {
        OffersSource.SHOP -> {
            // For SHOP, sourceId must be non-null here, or the !! throws.
            if (pagesCount == -1) interactor.offersDao.noveltyOffersByShop(sourceId!!)
            else interactor.offersDao.noveltyOffersByShopPaged(sourceId!!, pagesCount * pagingConfig.pageSize)
        }
        else -> {
            if (pagesCount == -1) interactor.offersDao.noveltyOffers()
            else interactor.offersDao.noveltyOffersPaged(pagesCount * pagingConfig.pageSize)
        }
    }
}
