/*
 * Builds the offers list request and returns the raw Retrofit response unprocessed. The city id is
 * loaded first, then sent to offersApiV2.getOffers together with the promotion, rubric and paging
 * values.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.OffersSource

internal suspend fun OffersInteractorImpl.requestOffers(
    source: OffersSource,
    sourceId: Int,
    promotionId: Int?,
    rubricId: Int?,
    pageNumber: Int,
    countPerPage: Int
): Response<DataResponse<PagedResponse<BaseOfferResponse>>> {
    val cityId = loadCityId()

    // The source turns the single sourceId into both the shopId and the chainId arguments.
    return offersApiV2.getOffers(
        cityId = cityId,
        shopId = source.shopId(sourceId),
        promotionId = promotionId,
        chainId = source.chainId(sourceId),
        rubricId = rubricId,
        pageNumber = pageNumber,
        countPerPage = countPerPage
    )
}
