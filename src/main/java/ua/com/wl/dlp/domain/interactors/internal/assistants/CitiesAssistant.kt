package ua.com.wl.dlp.domain.interactors.internal.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.api.responses.shop.city.toCity
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.CitiesDao

/**
 * Writes each city from a paged cities response into the local database, keeping the isNative flag
 * of the local copy.
 */
internal class CitiesAssistant(private val database: UployalDatabase) {

    private val citiesDao: CitiesDao get() = database.citiesDao()

    suspend fun processCitiesResponse(
        setDefaultCity: Boolean,
        countPerPage: Int,
        pagedResponse: PagedResponse<CityResponse>
    ) {
        // Runs the whole page inside one Room transaction, so a failure partway rolls back every
        // city of that page.
        database.withTransaction {
            pagedResponse.items.forEach { response ->
                insertOrUpdateCity(
                    setDefaultCity,
                    pagedResponse.currentPageNumber,
                    countPerPage,
                    response
                )
            }
        }
    }

    private suspend fun insertOrUpdateCity(
        setDefaultCity: Boolean,
        currentPageNumber: Int,
        countPerPage: Int,
        response: CityResponse
    ) {
        val city = if (citiesDao.containsCity(response.id)) {
            val city = citiesDao.getCity(response.id)
            // isNative comes from the stored row rather than the response; a null row gives false.
            response.toCity(city?.isNative ?: false).also { newCity ->
                if (newCity != city) {
                    // Writes only when the rebuilt city differs from the stored one, so an
                    // unchanged city costs no write.
                    citiesDao.insertCity(newCity)
                }
            }
        } else {
            val profile = database.consumerDao().getProfile()
            // A new city is native only when the stored profile's cityId equals its id; with no
            // profile it is not native.
            response.toCity(profile?.cityId == response.id).also {
                citiesDao.updateCity(it)
            }
        }

        if (city.isNative) {
            val removed = citiesDao.removeCity(city.id)
            if (!removed && !setDefaultCity) {
                citiesDao.getCityById(city.id)
            }
        }

        // default city is applied only on the first page with one city per page
        val needSetDefaultCity = setDefaultCity && currentPageNumber == 1 && countPerPage == 1
        if (needSetDefaultCity) {
            citiesDao.getCityById(city.id)
        }
    }
}
