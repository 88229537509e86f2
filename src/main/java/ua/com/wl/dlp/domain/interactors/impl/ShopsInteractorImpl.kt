package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.shop.CityChainsPagingSource

/**
 * The shops interactor over the internal ones: the cities come from [citiesInteractor], the chains
 * and shops from [shopsApi].
 */
class ShopsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val citiesInteractor: CitiesInteractor,
    private val shopsApi: ShopsApiV2
) : UseCase(errorsMapper), ShopsInteractor {

    override fun getPagedCities(
        onlyUpdate: Boolean,
        cityId: Int?,
        initialKey: Int,
        query: String?,
        config: PagingConfig
    ): Flow<PagingData<City>> = citiesInteractor.getPagedCities(onlyUpdate, cityId, initialKey, query, config)

    override suspend fun getCityById(cityId: Int): City? = citiesInteractor.getCityById(cityId)

    override fun observeNativeCity(): Flow<City?> =
        citiesInteractor.observeCities().map { cities -> cities.firstOrNull { it.isNative } }
            .distinctUntilChanged()

    override suspend fun loadCityChains(
        cityId: Int,
        pageNumber: Int,
        countPerPage: Int
    ): Result<PagedResponse<BaseChainResponse<BaseShopChainResponse>>?> = callApi(apiCall = {
        shopsApi.getShopChains(
            city = cityId,
            shopCity = cityId,
            geoPosition = null,
            shopIsPending = null,
            orderBy = null,
            shopOrderBy = null,
            page = pageNumber,
            pageSize = countPerPage
        )
    }).map { it?.payload }

    override fun getPagedCityChains(
        cityId: Int,
        config: PagingConfig
    ): Flow<PagingData<BaseChainResponse<BaseShopChainResponse>>> =
        Pager(config = config, pagingSourceFactory = { CityChainsPagingSource(cityId, this) }).flow
}
