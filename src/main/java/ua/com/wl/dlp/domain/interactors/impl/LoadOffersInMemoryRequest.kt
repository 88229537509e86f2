/*
 * Requests one page of offers from offersApiV2, filtered by city, promotion and rubric.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.interactors.OffersSource

internal class LoadOffersInMemoryRequest(
    private val interactor: OffersInteractorImpl,
    private val source: OffersSource,
    private val sourceId: Int,
    private val promotionId: Int?,
    private val rubricId: Int?,
    private val pageNumber: Int,
    private val countPerPage: Int
) {
    /**
     * Shop and chain ids both come from the source applied to sourceId, and the city id is loaded
     * by the interactor on each call.
     */
    suspend operator fun invoke() = interactor.offersApiV2.getOffers(
        cityId = interactor.loadCityId(),
        shopId = source.shopId(sourceId),
        promotionId = promotionId,
        chainId = source.chainId(sourceId),
        rubricId = rubricId,
        page = pageNumber,
        limit = countPerPage
    )
}
