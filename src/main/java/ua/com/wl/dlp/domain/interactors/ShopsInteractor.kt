package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.City

/**
 * The business's shops, chains and cities as the screens use them. So far: the cities that the
 * city selector lists, and the consumer's own city.
 */
interface ShopsInteractor {

    /**
     * The cities a page at a time, loaded from the server as the list scrolls: those whose name
     * contains [query], else all of them with the city [cityId] first.
     */
    fun getPagedCities(
        onlyUpdate: Boolean = false,
        cityId: Int? = null,
        initialKey: Int = 1,
        query: String? = null,
        config: PagingConfig
    ): Flow<PagingData<City>>

    /** The stored city with the id, or null. */
    suspend fun getCityById(cityId: Int): City?

    /** The consumer's own (native) city among the stored ones, or null; emits again as it changes. */
    fun observeNativeCity(): Flow<City?>
}
