/*
 * Loads promotions from PromotionsApiV2 in three forms: one promotion by id, one page of results,
 * or a Paging flow. The first two run the API call inside the inherited callApi, passing null as
 * its second argument, and return a Result. The flow builds PromotionsPagingSource instances that
 * receive this interactor along with every filter.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.PromotionsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromoStatus
import ua.com.wl.dlp.domain.interactors.PromoType
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.promotion.PromotionsPagingSource

internal class PromotionsInteractorImpl(
        mapper: ErrorsMapper,
        val promotionsApi: PromotionsApiV2
) : UseCase(mapper), PromotionsInteractor {

    override suspend fun loadPromotion(promoId: Int): Result<PromotionResponse?> =
            callApi({ promotionsApi.getPromotion(promoId) }, null)

    /**
     * The response envelope is unwrapped by mapping to its payload, so callers get the
     * PagedResponse itself, or null when the call yielded null.
     */
    override suspend fun loadPromotions(
            source: PromoSource, sourceId: Int?, promoType: PromoType?, promoTypeIn: PromoType?,
            promoStatus: PromoStatus?, overallType: PromoOverallType?, promoOrderBy: PromoOrderBy?,
            pageNumber: Int, countPerPage: Int
    ): Result<PagedResponse<PromotionResponse>?> = callApi({
        // The PromoSource decides how sourceId is spread over shopId, offerId and categoryId. Each
        // enum filter is sent as its value, and a null filter stays null.
        promotionsApi.getPromotions(
                shopId = source.shopId(sourceId),
                offerId = source.offerId(sourceId),
                categoryId = source.categoryId(sourceId),
                promoType = promoType?.value,
                promoTypeIn = promoTypeIn?.value,
                promoStatus = promoStatus?.value,
                overallType = overallType?.value,
                promoOrderBy = promoOrderBy?.value,
                pageNumber = pageNumber,
                countPerPage = countPerPage
        )
    }, null).map { it?.payload }

    override fun promotionsPagingData(
            source: PromoSource, sourceId: Int?, promoType: PromoType?, promoTypeIn: PromoType?,
            promoStatus: PromoStatus?, overallType: PromoOverallType?, promoOrderBy: PromoOrderBy?,
            pagesCount: Int, initialPage: Int, config: PagingConfig
    ): Flow<PagingData<PromotionResponse>> = Pager(config, initialPage) {
        // Pager invokes this factory for every new generation of data, so a fresh
        // PromotionsPagingSource is built each time with the same filters and pagesCount.
        PromotionsPagingSource(
                pagesCount, source, sourceId, promoType, promoTypeIn, promoStatus, overallType,
                promoOrderBy, this@PromotionsInteractorImpl
        )
    }.flow
}
