/*
 * Gets a non-null Offer by passing an OfferFromDaoFetcher for the id to the interactor's
 * callUnsafeSelect, which decides what happens when no offer is found.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.offer.Offer

internal class OfferSelectionFetcher(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) : suspend () -> Offer {

    override suspend fun invoke(): Offer {
        return impl.callUnsafeSelect(OfferFromDaoFetcher(impl, offerId))
    }

}
