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
            val city = citiesDao.getCityById(response.id)
            // isNative comes from the stored row rather than the response; a null row gives false.
            response.toCity(city?.isNative ?: false).also { newCity ->
                if (newCity != city) {
                    // Writes only when the rebuilt city differs from the stored one, so an
                    // unchanged city costs no write.
                    citiesDao.updateCity(newCity)
                }
            }
        } else {
            // A new city is not native: the native city is the one the consumer chose (or the
            // default city below), kept by its stored row.
            response.toCity(false).also {
                citiesDao.insertCity(it)
            }
        }

        // default city is applied only on the first page with one city per page: that city becomes
        // the native one
        val needSetDefaultCity = setDefaultCity && currentPageNumber == 1 && countPerPage == 1
        if (needSetDefaultCity && !city.isNative) {
            citiesDao.setNativeCity(city.id)
        }
    }
}
