package ua.com.wl.dlp.domain.interactors.internal

import androidx.annotation.RestrictTo
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface CitiesInteractor {
    /**
     * The stored native city (the consumer's own), or null when none is stored.
     */
    suspend fun fetchNativeCity(): City?

    /**
     * Loads one page of cities from the server (those whose name contains [query], or all) and
     * stores them. The first page replaces the stored cities: all of them with [onlyUpdate], all but
     * the native city otherwise. [setDefaultCity] with a first page of one city makes that city the
     * native one.
     */
    suspend fun loadCities(
        pageNumber: Int,
        countPerPage: Int,
        query: String? = null,
        setDefaultCity: Boolean = false,
        onlyUpdate: Boolean = false
    ): Result<PagedResponse<CityResponse>?>

    /**
     * The stored cities a page at a time, loaded from the server as the list scrolls: those whose
     * name contains [query], else all of them with the city [cityId] first. [initialKey] is the
     * first server page; [onlyUpdate] is passed on to the page loading.
     */
    fun getPagedCities(
        onlyUpdate: Boolean = false,
        cityId: Int? = null,
        initialKey: Int = 1,
        query: String? = null,
        config: PagingConfig
    ): Flow<PagingData<City>>

    /**
     * The stored cities, again on every change.
     */
    fun observeCities(): Flow<List<City>>

    /**
     * Returns null when no stored city matches the id.
     */
    suspend fun getCityById(cityId: Int): City?
}
