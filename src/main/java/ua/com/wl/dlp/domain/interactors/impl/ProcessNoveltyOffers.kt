/*
 * Passes a page of offers to offersAssistant under the NOVELTIES destination with a null rubric
 * id. A null page returns early without any call.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

private suspend fun OffersInteractorImpl.processNoveltyOffers(
    response: PagedResponse<BaseOfferResponse>?
) {
    response ?: return
    offersAssistant.processOffersResponse(null, OffersDestination.NOVELTIES, response)
}
