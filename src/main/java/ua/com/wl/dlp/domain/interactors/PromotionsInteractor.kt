/*
 * Promotion access as suspend loads that return a Result, and a paging flow. Both take a
 * PromoSource with one id, plus optional type, status, overall type and order filters, whose enum
 * value strings go into the requests.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.domain.Result

/** The promotions: a page of them by source and filters, the pages as paging data, one promotion. */
interface PromotionsInteractor {

    /**
     * One promotion in full; a success may still carry null.
     */
    suspend fun loadPromotion(promoId: Int): Result<PromotionResponse?>

    /** One page of [source]'s promotions ([categoryId]: the source's id), filters where not null. */
    suspend fun loadPromotions(
        source: PromoSource, categoryId: Int?, type: PromoType?, secondaryType: PromoType?,
        status: PromoStatus?, overallType: PromoOverallType?, orderBy: PromoOrderBy?,
        page: Int, pageSize: Int
    ): Result<PagedResponse<PromotionResponse>?>

    /** [source]'s promotions page by page, [pagesCount] pages at most (-1: all). */
    fun promotionsPagingData(
        source: PromoSource, sourceId: Int?, promoType: PromoType?, promoTypeIn: PromoType?,
        promoStatus: PromoStatus?, overallType: PromoOverallType?, promoOrderBy: PromoOrderBy?,
        pagesCount: Int, initialPage: Int, config: PagingConfig
    ): Flow<PagingData<PromotionResponse>>
}
