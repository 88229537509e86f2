/*
 * Asks the offers DAO whether the given offer id is stored and passes its nullable answer through
 * unchanged.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class OfferExistenceChecker(
    private val impl: OffersInteractorImpl,
    private val offerId: Int
) : suspend () -> Boolean? {

    override suspend fun invoke(): Boolean? {
        return impl.offersDao.isOfferStored(offerId)
    }

}
