package ua.com.wl.dlp.domain.interactors.internal

import androidx.annotation.RestrictTo
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow

@RestrictTo(RestrictTo.Scope.LIBRARY)
interface CitiesInteractor {
    /**
     * Loads cities and wraps the result in UpLoyalResponse.
     */
    suspend fun loadCities(): UpLoyalResponse<UserCity>
    /**
     * The emitted list can be null as well as empty.
     */
    fun observeCities(): Flow<List<UserCity>?>
    /**
     * Returns null when no city matches the id.
     */
    suspend fun getCityById(id: Int): City?
    suspend fun getCitiesPage(
        page: Int = 1,
        pageSize: Int,
        query: String? = null,
        hasProminentAddress: Boolean = false,
        forceLoad: Boolean = false
    ): PaginatedResponse<UserCity>

    /**
     * lastCityId and startPage let paging resume from a given point. forceLoad is passed on to the
     * page loading.
     */
    fun getPagedCities(
        forceLoad: Boolean = false,
        lastCityId: Int? = null,
        startPage: Int = 1,
        query: String? = null,
        pagingConfig: PagingConfig
    ): Flow<PagingData<UserCityUi>>
}
