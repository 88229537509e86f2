/*
 * Loads promotions page by page for the shared paging base class, using one filter set fixed at
 * construction: the promo source, an optional category, a primary and a secondary type, a status,
 * an overall type and an ordering. Each fetch sends those same filters, plus the requested page
 * and size, to the promotions interactor, so changing any filter means building a new source.
 * initialPage goes to the base as pagesCount.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.promotion

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoStatus
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.impl.PromotionsInteractorImpl
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

internal class PromotionsPagingSource(
    initialPage: Int,
    private val source: PromoSource,
    private val categoryId: Int?,
    private val type: PromoType?,
    private val secondaryType: PromoType?,
    private val status: PromoStatus?,
    private val overallType: PromoOverallType?,
    private val orderBy: PromoOrderBy?,
    interactor: PromotionsInteractorImpl,
) : AbsPagingSource<PromotionResponse>(
    pagesCount = initialPage
) {

    private val interactor: PromotionsInteractor = interactor

    /**
     * Nullable filters are passed on unchanged, so a null type or status reaches the interactor as
     * null.
     */
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<PromotionResponse>?> =
        interactor.loadPromotions(
            source = source,
            categoryId = categoryId,
            type = type,
            secondaryType = secondaryType,
            status = status,
            overallType = overallType,
            orderBy = orderBy,
            page = page,
            pageSize = pageSize
        )
}
