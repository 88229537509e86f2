package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.ChainResponse
import ua.com.wl.dlp.data.db.entities.shop.Chain
import ua.com.wl.dlp.data.db.entities.shop.Shop

import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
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

    /** Makes the stored city [cityId] the native one on this device only (a guest's city). */
    suspend fun setNativeCity(cityId: Int)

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

    /** The shop [shopId] as last fetched ([fetchShop]), null before; emits again on each fetch. */
    fun observeShop(shopId: Int): Flow<Shop?>

    /** Fetches the shop [shopId] in full, measured from [geoPosition] when given, for [observeShop]. */
    suspend fun fetchShop(shopId: Int, geoPosition: String? = null): Result<Shop?>

    /** The shop [shopId] as the server has it: fetched as the flow starts, then as [observeShop] has it. */
    fun shopFlow(shopId: Int): Flow<Shop> =
        observeShop(shopId).onStart { fetchShop(shopId) }.filterNotNull()

    /** The regular rewards of the shop [shopId]: bonuses for a month's spending. */
    suspend fun loadShopRewardsRegular(shopId: Int): Result<List<ShopRewardRegularResponse>>

    /** The receipt rewards of the shop [shopId]: cash back on a receipt from a sum. */
    suspend fun loadShopRewardsReceipt(shopId: Int): Result<List<ShopRewardReceiptResponse>>

    /** The happy hours of the shop [shopId]. */
    suspend fun loadShopHappyHours(shopId: Int): Result<List<ShopHappyHoursResponse>>

    /** The chain [chainId] as last fetched ([fetchChain]), null before; emits again on each fetch. */
    fun observeChain(chainId: Int): Flow<Chain?>

    /** Fetches the chain [chainId] with its shops; the chain itself is kept for [observeChain]. */
    suspend fun fetchChain(chainId: Int, geoPosition: String? = null): Result<ChainResponse?>

    /** Whether the business's shops come in chains (the stored business info says so). */
    fun hasChains(): Boolean

    /** The native city's current chain, or null; emits again as it changes. */
    fun observeAllShopChains(): Flow<Chain?>

    /** The native city's current shop (its link row), or null; emits again as it changes. */
    fun observeCurrentShop(): Flow<ShopChain?>

    /** Whether the business has several chains of shops (the stored business info says so). */
    fun hasMultipleChains(): Boolean

    /** The consumer's own (native) city, or null; emits again as it changes. */
    fun observeCities(): Flow<City?>

    /**
     * The native city's current shop link: the one of the current chain where the business has
     * several chains ([hasChains]) and the build lets the consumer pick one ([isChainsEnabled]),
     * else the current shop's; null while none is chosen.
     */
    fun observeShopChains(hasChains: Boolean, isChainsEnabled: Boolean): Flow<ShopChain?>

    /**
     * The shops page by page: those of the city [cityId] (any city when null) whose name or
     * address contains [searchQuery], of the chain [chainId] when [isIncludingChain] and
     * [isIncludingChainShops], pending ones only when [isPending]; [minimalDistance] is the
     * consumer's position ("lat;lng"), which the server measures the distances from.
     */
    fun getShopsPaging(
        cityId: Int?,
        chainId: Int?,
        searchQuery: String?,
        minimalDistance: String?,
        isIncludingChain: Boolean,
        isIncludingChainShops: Boolean,
        isPending: Boolean,
        pagingConfig: PagingConfig
    ): Flow<PagingData<Shop>>

    /**
     * Where chains are on ([chainFilterEnabled] and [isIncludeChained]), the first page of the
     * chains with the shop [shopId]'s city's shops; else nothing is loaded.
     */
    suspend fun getShopChainsPage(
        shopId: Int,
        chainFilterEnabled: Boolean,
        isIncludeChained: Boolean
    ): Result<PagedResponse<BaseChainResponse<BaseShopChainResponse>>?>

    /** Loads the shop [shopId] and makes it the consumer's current shop in its city. */
    suspend fun getShopDetail(shopId: Int, geoPosition: String?): Result<Shop?>

    /** Whether the business takes pre-orders (the stored business info's delivery configuration). */
    fun isPreOrderAllowed(): Boolean

    /**
     * The native city's current shop link (as [observeShopChains] with [hasChains]), the one of the
     * current chain where [isShopChainEnabled]; the same whether [preOrderAllowed] or not.
     */
    fun observeShopChain(preOrderAllowed: Boolean, isShopChainEnabled: Boolean): Flow<ShopChain?>

    /** The current shop link of [observeShopChain] as it is now. */
    suspend fun fetchShopChain(preOrderAllowed: Boolean, isShopChainEnabled: Boolean): Result<ShopChain?>
}
