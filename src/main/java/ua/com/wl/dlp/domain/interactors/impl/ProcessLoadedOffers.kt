/*
 * Passes a loaded page of offers to offersAssistant under the RUBRIC destination, keyed by the
 * rubric id, which may be null. A null page makes no call.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

internal suspend fun OffersInteractorImpl.processLoadedOffers(
    response: PagedResponse<BaseOfferResponse>?,
    rubricId: Int?
) {
    response ?: return
    offersAssistant.processOffersResponse(rubricId, OffersDestination.RUBRIC, response)
}
