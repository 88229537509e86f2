/*
 * Calls loadOffers with every argument fixed: no rubric, promotion or source, and 0 for the page
 * number, page size and source id.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.Result

private suspend fun OffersInteractorImpl.loadOffersDefault(): Result<PagedResponse<BaseOfferResponse>?> {
    return loadOffers(
        rubricId = null,
        promotionId = null,
        pageNumber = 0,
        countPerPage = 0,
        sourceId = 0,
        source = null
    )
}
