/*
 * Loads one offer by id through offersDao and getOffer, wrapped in trySql.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal suspend fun OffersInteractorImpl.fetchOffer(offerId: Int) = trySql {
    callExists({ offersDao.loadOffer(offerId) }, { getOffer(offerId) })
}
