package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result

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

    /** One page of the chains that have shops in the city [cityId], each with those shops. */
    suspend fun loadCityChains(
        cityId: Int,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResponse<BaseChainResponse<BaseShopChainResponse>>?>

    /** The chains of the city [cityId] with their shops there, loaded page by page. */
    fun getPagedCityChains(
        cityId: Int,
        config: PagingConfig
    ): Flow<PagingData<BaseChainResponse<BaseShopChainResponse>>>
}
