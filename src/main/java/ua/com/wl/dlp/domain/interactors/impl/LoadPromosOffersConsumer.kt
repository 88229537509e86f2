/*
 * Passes a page of offers to the interactor's offers assistant for the promos destination, with no
 * rubric attached.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

internal class LoadPromosOffersConsumer(
    private val interactor: OffersInteractorImpl
) {
    suspend operator fun invoke(response: PagedResponse<BaseOfferResponse>?) {
        // A null page is skipped, so the assistant only sees non-null responses.
        if (response != null)
            interactor.offersAssistant.processOffersResponse(
                rubricId = null,
                destination = OffersDestination.PROMOS,
                response = response
            )
    }
}
