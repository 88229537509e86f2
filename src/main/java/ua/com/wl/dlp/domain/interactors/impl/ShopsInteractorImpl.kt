package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.ChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.toChain
import ua.com.wl.dlp.data.api.responses.shop.toShopDetail
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.shop.CityChainsPagingSource

/**
 * The shops interactor over the internal ones: the cities come from [citiesInteractor], the chains
 * and shops from [shopsApi]. The shops and chains fetched in full are kept in memory for their
 * observers until the shops tables (ShopsDao) are built.
 */
class ShopsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val citiesInteractor: CitiesInteractor,
    private val shopsApi: ShopsApiV2
) : UseCase(errorsMapper), ShopsInteractor {

    private val shops = MutableStateFlow<Map<Int, Shop>>(emptyMap())

    private val chains = MutableStateFlow<Map<Int, Chain>>(emptyMap())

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

    override fun observeShop(shopId: Int): Flow<Shop?> =
        shops.map { it[shopId] }.distinctUntilChanged()

    override suspend fun fetchShop(shopId: Int, geoPosition: String?): Result<Shop?> =
        callApi(apiCall = { shopsApi.getShop(shopId, geoPosition) }).map { response ->
            response?.payload?.toShopDetail()?.also { shop -> shops.value = shops.value + (shop.id to shop) }
        }

    override suspend fun loadShopRewardsRegular(shopId: Int): Result<List<ShopRewardRegularResponse>> =
        callApi(apiCall = { shopsApi.getShopRewardRegular(shopId) }).map { it?.items.orEmpty() }

    override suspend fun loadShopRewardsReceipt(shopId: Int): Result<List<ShopRewardReceiptResponse>> =
        callApi(apiCall = { shopsApi.getShopRewardReceipts(shopId) }).map { it?.items.orEmpty() }

    override suspend fun loadShopHappyHours(shopId: Int): Result<List<ShopHappyHoursResponse>> =
        callApi(apiCall = { shopsApi.getShopHappyHours(shopId) }).map { it?.items.orEmpty() }

    override fun observeChain(chainId: Int): Flow<Chain?> =
        chains.map { it[chainId] }.distinctUntilChanged()

    override suspend fun fetchChain(chainId: Int, geoPosition: String?): Result<ChainResponse?> =
        callApi(apiCall = { shopsApi.getShopChain(chainId, geoPosition) }).map { response ->
            response?.payload?.also { chain ->
                chains.value = chains.value + (chain.id to chain.toChain().copy(about = chain.about))
            }
        }
}
