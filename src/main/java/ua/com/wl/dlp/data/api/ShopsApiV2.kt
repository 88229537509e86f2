/*
 * Retrofit service for v2 store chains and shops, extending CitiesApiV2 so that one proxy instance
 * also serves the city endpoints. Chain and shop lookups take an optional Geo-Position header,
 * which Retrofit omits when it is null. The shop detail endpoints for regular rewards, receipt
 * rewards and happy hours return a bare PagedResponse without the DataResponse wrapper, and they
 * take no paging arguments. Paths begin with a slash, so they resolve from the host root.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.BaseShopPermissionsDto
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopDetailResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopHappyHoursResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardReceiptResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopRewardRegularResponse
import ua.com.wl.dlp.data.api.responses.shop.ShopShortResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.BaseChainResponse
import ua.com.wl.dlp.data.api.responses.shop.chain.ChainResponse

interface ShopsApiV2 : CitiesApiV2 {

  /**
   * Chain-level and shop-level filters are separate parameters: city versus shop_city and order_by
   * versus shop_order_by, so each can be set without the other.
   */
  @GET(value = "/api/mobile/v2/store-chain/")
  suspend fun getShopChains(
      @Query(value = "city") city: Int?,
      @Query(value = "shop_city") shopCity: Int?,
      @Header("Geo-Position") geoPosition: String?,
      @Query(value = "shop_is_pending") shopIsPending: Boolean?,
      @Query(value = "order_by") orderBy: String?,
      @Query(value = "shop_order_by") shopOrderBy: String?,
      @Query(value = "page") page: Int?,
      @Query(value = "page_size") pageSize: Int?
  ): Response<DataResponse<PagedResponse<BaseChainResponse<BaseShopChainResponse>>>>

  @GET(value = "/api/mobile/v2/shop/{shop_id}/")
  suspend fun getShop(
      @Path(value = "shop_id") id: Int,
      @Header("Geo-Position") geoPosition: String?
  ): Response<DataResponse<ShopDetailResponse>>

  /**
   * The element type pins shop permissions to BaseShopPermissionsDto; changing the generic
   * argument changes how Gson deserializes each item.
   */
  @GET(value = "/api/mobile/v2/shop/")
  suspend fun getShops(
      @Query(value = "city") city: Int?,
      @Query(value = "store_chain") storeChain: Int?,
      @Query(value = "is_pending") isPending: Boolean?,
      @Query(value = "page") page: Int?,
      @Query(value = "page_size") pageSize: Int?,
      @Query("order_by") orderBy: String?,
      @Query("query") query: String?,
      @Header("Geo-Position") geoPosition: String?
  ): Response<DataResponse<PagedResponse<ShopShortResponse<BaseShopPermissionsDto>>>>

  /**
   * No page or page_size is sent, so only the first page the server returns is fetched.
   */
  @GET(value = "/api/mobile/v2/shop/{shop_id}/reward-regular/")
  suspend fun getShopRewardRegular(@Path(value = "shop_id") id: Int): Response<PagedResponse<ShopRewardRegularResponse>>

  @GET(value = "/api/mobile/v2/shop/{shop_id}/reward-receipt/")
  suspend fun getShopRewardReceipts(@Path(value = "shop_id")  id: Int): Response<PagedResponse<ShopRewardReceiptResponse>>

  @GET(value = "/api/mobile/v2/shop/{shop_id}/happy-hours/")
  suspend fun getShopHappyHours(@Path(value = "shop_id")  id: Int): Response<PagedResponse<ShopHappyHoursResponse>>

  /**
   * Returns ChainResponse instead of the BaseChainResponse used by the list call, and it has no
   * DataResponse-free variant.
   */
  @GET(value = "/api/mobile/v2/store-chain/{chain_id}/")
  suspend fun getShopChain(
      @Path(value = "chain_id") id: Int,
      @Header("Geo-Position") geoPosition: String?
  ): Response<DataResponse<ChainResponse>>
}
