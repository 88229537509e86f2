/*
 * Loads one offer by id from the offers DAO, yielding null when the DAO returns none;
 * OfferSelectionFetcher wraps this lookup.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.offer.Offer

internal class OfferFromDaoFetcher(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) : suspend () -> Offer? {

    override suspend fun invoke(): Offer? {
        return impl.offersDao.getOffer(offerId)
    }

}
