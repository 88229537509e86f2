/*
 * Fetches a page of offers through callApi and requestOffers, unwraps the paged payload with
 * extractOffers, and then runs processLoadedOffers on it through onSuccessSuspend under the given
 * rubric id. Null page number and page size are sent as 0.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OffersSource

internal suspend fun OffersInteractorImpl.loadOffersInMemory(
    rubricId: Int?,
    promotionId: Int?,
    pageNumber: Int?,
    countPerPage: Int?,
    sourceId: Int,
    source: OffersSource?
): Result<PagedResponse<BaseOfferResponse>?> {
    // A null source falls back to OffersSource.ALL.
    val offerSourceNonNull = source ?: OffersSource.ALL ?: return Result.Failure(
        IllegalStateException("Unsupported offers source")
    )

    // Arguments are passed by name, so this list can follow a different order from requestOffers'
    // parameters.
    val response = callApi(
        apiCall = {
            requestOffers(
                rubricId = rubricId,
                promotionId = promotionId,
                pageNumber = pageNumber ?: 0,
                countPerPage = countPerPage ?: 0,
                sourceId = sourceId,
                source = offerSourceNonNull
            )
        },
        onError = null
    ).map(transform = ::extractOffers)

    return response.onSuccessSuspend { processLoadedOffers(it, rubricId) }
}
