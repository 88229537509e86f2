/*
 * Requests one page of offers flagged as new products from offersApiV2, scoped by the current
 * city.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.interactors.OffersSource

internal class LoadPromosOffersRequest(
    private val interactor: OffersInteractorImpl,
    private val source: OffersSource,
    private val sourceId: Int?,
    private val pageNumber: Int,
    private val countPerPage: Int
) {
    /**
     * Here sourceId may be null, and neither a rubric nor a promotion filter is sent, unlike the
     * in-memory request.
     */
    suspend operator fun invoke() = interactor.offersApiV2.getOffers(
        cityId = interactor.loadCityId(),
        shopId = source.shopId(sourceId),
        chainId = source.chainId(sourceId),
        newProducts = true,
        page = pageNumber,
        limit = countPerPage
    )
}
