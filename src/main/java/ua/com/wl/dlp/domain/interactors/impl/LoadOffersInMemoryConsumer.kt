/*
 * Forwards a loaded page of offers to the interactor's offers assistant for the in-memory
 * destination, carrying the rubric fixed at construction.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

internal class LoadOffersInMemoryConsumer(
    private val interactor: OffersInteractorImpl,
    private val rubricId: Int?
) {
    suspend operator fun invoke(response: PagedResponse<BaseOfferResponse>?) {
        // A null page ends the call with no processing.
        if (response != null)
            interactor.offersAssistant.processOffersResponse(rubricId, OffersDestination.IN_MEMORY, response)
    }
}
