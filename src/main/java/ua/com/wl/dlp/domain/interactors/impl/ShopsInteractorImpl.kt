/*
 * Joins several sources behind one shops interface. Cities are delegated to the cities interactor,
 * chains and shops come from the v2 API, current-shop links are read and written through the shops
 * DAO, and flags come from the business data store. Two in-memory StateFlow maps hold the detailed
 * shops and chains that were fetched. They are written only by fetchShop and fetchChain and read
 * by observeShop and observeChain, so an observer sees a value only after the matching fetch
 * succeeds.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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

import ua.com.wl.dlp.data.api.responses.shop.toShop
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.shop.CityChainsPagingSource
import ua.com.wl.dlp.domain.pagination.paging_sources.shop.SearchShopsPagingSource

/**
 * The shops interactor over the internal ones: the cities come from [citiesInteractor], the chains
 * and shops from [shopsApi]; the consumer's current shop is kept in [database]'s shops DAO. The
 * shops and chains fetched in full are kept in memory for their observers.
 */
class ShopsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val citiesInteractor: CitiesInteractor,
    private val shopsApi: ShopsApiV2,
    private val database: UployalDatabase,
    private val businessDataStore: BusinessDataStore
) : UseCase(errorsMapper), ShopsInteractor {

    /**
     * Holds shop details by id. Each write replaces the whole map, so the StateFlow emits a new
     * value. It starts empty, so observeShop gives null until fetchShop has succeeded for that id.
     */
    private val shops = MutableStateFlow<Map<Int, Shop>>(emptyMap())

    /**
     * Holds chains by id, written only by fetchChain and read by observeChain. Like shops, it
     * starts empty and is replaced as a whole on every write.
     */
    private val chains = MutableStateFlow<Map<Int, Chain>>(emptyMap())

    override fun getPagedCities(
        onlyUpdate: Boolean,
        cityId: Int?,
        initialKey: Int,
        query: String?,
        config: PagingConfig
    ): Flow<PagingData<City>> = citiesInteractor.getPagedCities(onlyUpdate, cityId, initialKey, query, config)

    override suspend fun getCityById(cityId: Int): City? = citiesInteractor.getCityById(cityId)

    /**
     * Takes the first city flagged isNative from each emitted list, giving null when none is
     * flagged. distinctUntilChanged drops repeats, so observers hear only of a different native
     * city.
     */
    override fun observeNativeCity(): Flow<City?> =
        citiesInteractor.observeCities().map { cities -> cities.firstOrNull { it.isNative } }
            .distinctUntilChanged()

    /**
     * Writes straight through the cities DAO, not through citiesInteractor.
     */
    override suspend fun setNativeCity(cityId: Int) {
        database.citiesDao().setNativeCity(cityId)
    }

    /**
     * cityId is sent as both the chain city and the shop city, with no position, pending or
     * ordering filter. The result is the response's payload, or null when there is none.
     * CityChainsPagingSource and getShopChainsPage both load through this method.
     */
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

    /**
     * Each pagingSourceFactory call builds a new CityChainsPagingSource, since Paging needs a
     * fresh source after every invalidation. Its pages come back through loadCityChains on this
     * instance.
     */
    override fun getPagedCityChains(
        cityId: Int,
        config: PagingConfig
    ): Flow<PagingData<BaseChainResponse<BaseShopChainResponse>>> =
        Pager(config = config, pagingSourceFactory = { CityChainsPagingSource(cityId, this) }).flow

    /**
     * Emits again only when this id's entry changes, not when other shops are written into the
     * map.
     */
    override fun observeShop(shopId: Int): Flow<Shop?> =
        shops.map { it[shopId] }.distinctUntilChanged()

    /**
     * On success, the detailed shop is put into the map under its id, replacing any earlier copy,
     * before it is returned. A null payload stores nothing and returns null.
     */
    override suspend fun fetchShop(shopId: Int, geoPosition: String?): Result<Shop?> =
        callApi(apiCall = { shopsApi.getShop(shopId, geoPosition) }).map { response ->
            response?.payload?.toShopDetail()?.also { shop -> shops.value = shops.value + (shop.id to shop) }
        }

    /**
     * This loader and the two below turn a missing response body into an empty list, so a success
     * never carries null.
     */
    override suspend fun loadShopRewardsRegular(shopId: Int): Result<List<ShopRewardRegularResponse>> =
        callApi(apiCall = { shopsApi.getShopRewardRegular(shopId) }).map { it?.items.orEmpty() }

    override suspend fun loadShopRewardsReceipt(shopId: Int): Result<List<ShopRewardReceiptResponse>> =
        callApi(apiCall = { shopsApi.getShopRewardReceipts(shopId) }).map { it?.items.orEmpty() }

    override suspend fun loadShopHappyHours(shopId: Int): Result<List<ShopHappyHoursResponse>> =
        callApi(apiCall = { shopsApi.getShopHappyHours(shopId) }).map { it?.items.orEmpty() }

    override fun observeChain(chainId: Int): Flow<Chain?> =
        chains.map { it[chainId] }.distinctUntilChanged()

    /**
     * The map stores toChain() of the response with the response's about copied onto it, while the
     * caller gets the raw ChainResponse.
     */
    override suspend fun fetchChain(chainId: Int, geoPosition: String?): Result<ChainResponse?> =
        callApi(apiCall = { shopsApi.getShopChain(chainId, geoPosition) }).map { response ->
            response?.payload?.also { chain ->
                chains.value = chains.value + (chain.id to chain.toChain().copy(about = chain.about))
            }
        }

    /**
     * runBlocking on Dispatchers.IO blocks the calling thread until the store's first value is
     * read, and returns that snapshot's shopChain flag. Later changes in the store are seen only
     * on the next call.
     */
    override fun hasChains(): Boolean = runBlocking(Dispatchers.IO) {
        businessDataStore.data().first().shopChain
    }

    /**
     * Maps the DAO's link row to a Chain that holds only the id. No row, or a row with no chainId,
     * gives null.
     */
    override fun observeAllShopChains(): Flow<Chain?> =
        shopsDao.observeCurrentShopChains(isCurrentChain = true, isPending = true)
            .map { link -> link?.chainId?.let { Chain(id = it) } }

    /**
     * Uses the same DAO query as above but with isCurrentChain false, and returns the link row
     * itself.
     */
    override fun observeCurrentShop(): Flow<ShopChain?> =
        shopsDao.observeCurrentShopChains(isCurrentChain = false, isPending = true)

    override fun hasMultipleChains(): Boolean = hasChains()

    override fun observeCities(): Flow<City?> = observeNativeCity()

    /**
     * The chain-level query (isCurrentChain true) is used only when both flags are true. Otherwise
     * this is the same query as observeCurrentShop.
     */
    override fun observeShopChains(hasChains: Boolean, isChainsEnabled: Boolean): Flow<ShopChain?> =
        shopsDao.observeCurrentShopChains(isCurrentChain = hasChains && isChainsEnabled, isPending = true)

    override fun isPreOrderAllowed(): Boolean = runBlocking(Dispatchers.IO) {
        businessDataStore.data().first().deliveryConfig
    }

    override fun observeShopChain(preOrderAllowed: Boolean, isShopChainEnabled: Boolean): Flow<ShopChain?> =
        observeShopChains(hasChains(), isShopChainEnabled)

    /**
     * Takes only the first value of the observed link, so the result is a snapshot, not a stream.
     */
    override suspend fun fetchShopChain(preOrderAllowed: Boolean, isShopChainEnabled: Boolean): Result<ShopChain?> =
        callQuery(null) { observeShopChain(preOrderAllowed, isShopChainEnabled).first() }

    /**
     * chainId is passed only when both include flags are true. isPending is passed only when it is
     * false, so true becomes null and that filter is dropped. For example, isPending true with
     * isIncludingChain false sends chainId null and isPending null. Every page is asked with
     * pagingConfig.pageSize.
     */
    override fun getShopsPaging(
        cityId: Int?,
        chainId: Int?,
        searchQuery: String?,
        minimalDistance: String?,
        isIncludingChain: Boolean,
        isIncludingChainShops: Boolean,
        isPending: Boolean,
        pagingConfig: PagingConfig
    ): Flow<PagingData<Shop>> = Pager(config = pagingConfig, pagingSourceFactory = {
        SearchShopsPagingSource(
            useCase = this,
            shopsApi = shopsApi,
            cityId = cityId,
            chainId = chainId.takeIf { isIncludingChain && isIncludingChainShops },
            isPending = isPending.takeIf { !it },
            query = searchQuery,
            geoPosition = minimalDistance,
            pageSize = pagingConfig.pageSize
        )
    }).flow

    override suspend fun getShopChainsPage(
        shopId: Int,
        chainFilterEnabled: Boolean,
        isIncludeChained: Boolean
    ): Result<PagedResponse<BaseChainResponse<BaseShopChainResponse>>?> {
        // With either flag off there is nothing to load, so Success(null) returns without any
        // request.
        if (!chainFilterEnabled || !isIncludeChained) return Result.Success(null)
        // The shop is fetched without a position only to learn its city. The chains returned are
        // the first page of that city, at CHAINS_PAGE_SIZE per page.
        return callApi(apiCall = { shopsApi.getShop(shopId, null) }).flatMapSuspend { shop ->
            val cityId = shop?.payload?.cityId ?: return@flatMapSuspend Result.Success(null)
            loadCityChains(cityId = cityId, pageNumber = 1, countPerPage = CHAINS_PAGE_SIZE)
        }
    }

    /**
     * The same payload is both stored as the current link and turned by toShop() into the result.
     * A null payload skips storing and returns null.
     */
    override suspend fun getShopDetail(shopId: Int, geoPosition: String?): Result<Shop?> =
        callApi(apiCall = { shopsApi.getShop(shopId, geoPosition) })
            .map { it?.payload }
            .onSuccessSuspend { shop ->
                val cityId = shop?.cityId ?: return@onSuccessSuspend
                // The city's other shops are current no more.
                shopsDao.updateShopsCurrent(cityId = cityId, isCurrent = false, isPending = true)
                // The insert runs after the city-wide clear, so the new row is not caught by it
                // and stays the city's current shop. An isPending of null is stored as not
                // pending.
                shopsDao.insertShopChain(
                    ShopChain(
                        shopId = shop.id,
                        cityId = cityId,
                        chainId = shop.chainId,
                        isPendingShop = shop.isPending == true,
                        isCurrentShop = true
                    )
                )
            }
            .map { it?.toShop() }

    /**
     * Looked up from database on every access instead of being held in a field.
     */
    private val shopsDao: ShopsDao
        get() = database.shopsDao()

    private companion object {
        // Size of the single chains page that getShopChainsPage asks for; it never loads later
        // pages.
        const val CHAINS_PAGE_SIZE = 20
    }
}
