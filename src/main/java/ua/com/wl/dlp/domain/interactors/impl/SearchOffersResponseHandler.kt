package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination

/**
 * Sends a page of search results to the offers assistant under the search destination.
 */
internal class SearchOffersResponseHandler(
    private val interactor: OffersInteractorImpl
) : suspend (PagedResponse<BaseOfferResponse>?) -> Unit {

    override suspend fun invoke(response: PagedResponse<BaseOfferResponse>?) {
        // A null page is skipped and nothing is processed.
        response?.let {
            interactor.offersAssistant.processOffersResponse(null, OffersDestination.SEARCH, it)
        }
    }
}
