package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.OffersSource

/**
 * Holds the v2 offer search call and its query parameters, sent only when invoked.
 */
internal class SearchOffersRequest(
    private val interactor: OffersInteractorImpl,
    private val source: OffersSource,
    private val sourceId: Int?,
    private val promotionId: Int?,
    private val rubricId: Int?,
    private val searchQuery: String?,
    private val pageNumber: Int,
    private val countPerPage: Int,
) : suspend () -> Response<DataResponse<PagedResponse<BaseOfferResponse>>> {

    /**
     * The city id is loaded on each invocation, not when the request is built.
     */
    override suspend fun invoke(): Response<DataResponse<PagedResponse<BaseOfferResponse>>> =

        interactor.offersApiV2.searchOffers(
            cityId = interactor.loadCityId(),
            shopId = source.shopId(sourceId),
            chainId = source.chainId(sourceId),
            promotionId = promotionId,
            categoryId = rubricId,
            searchKey = searchQuery,
            pageNumber = pageNumber,
            countPerPage = countPerPage
        )
}
