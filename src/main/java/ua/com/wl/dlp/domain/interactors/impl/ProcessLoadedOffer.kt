/*
 * Passes a loaded offer to offersAssistant.processOfferResponse and does nothing when the offer is
 * null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.offer.OfferResponse

internal suspend fun OffersInteractorImpl.processLoadedOffer(response: OfferResponse?) {
    response ?: return
    offersAssistant.processOfferResponse(response)
}
