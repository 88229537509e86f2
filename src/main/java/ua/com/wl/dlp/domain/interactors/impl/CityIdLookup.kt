/*
 * Reads the city id of the stored consumer profile, giving null when no profile is returned.
 */
package ua.com.wl.dlp.domain.interactors.impl

internal class CityIdLookup(
    private val impl: OffersInteractorImpl,
) : suspend () -> Int? {

    override suspend fun invoke(): Int? {
        return impl.database.consumerDao().getProfile()?.cityId
    }
}
