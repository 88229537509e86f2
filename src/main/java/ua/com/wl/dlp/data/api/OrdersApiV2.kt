/*
 * Retrofit service for the v2 order and pre-order endpoints: rating an order, fetching one or a
 * page of orders or pre-orders, and creating a pre-order. Results come wrapped in DataResponse,
 * and the list calls add a PagedResponse layer inside it. The paths have no leading slash, so
 * unlike the other services they are resolved relative to the base URL's path.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.orders.order.RateOrderRequest
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.orders.order.BaseOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.OrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse

interface OrdersApiV2 {

    /**
     * The rating is serialized into the request body by Retrofit's configured converter; the order
     * id goes only in the path.
     */
    @POST(value = "api/mobile/v2/order/{order_id}/rate/")
    suspend fun rateOrder(
        @Path(value = "order_id") orderId: Int,
        @Body request: RateOrderRequest
    ): Response<DataResponse<BaseOrderRateResponse>>

    @GET(value = "api/mobile/v2/order/{order_id}/")
    suspend fun getOrder(
        @Path(value = "order_id") orderId: Int
    ): Response<DataResponse<OrderResponse>>

    /**
     * Both paging arguments are nullable; passing null drops the parameter, so the server picks
     * its default page and size.
     */
    @GET(value = "api/mobile/v2/order/")
    suspend fun getOrders(
        @Query("page") pageNumber: Int?,
        @Query("page_size") countPerPage: Int?
    ): Response<DataResponse<PagedResponse<BaseOrderResponse>>>

    @GET(value = "api/mobile/v2/pre-order/")
    suspend fun getPreOrders(
        @Query("page") pageNumber: Int?,
        @Query("page_size") countPerPage: Int?
    ) : Response<DataResponse<PagedResponse<BasePreOrderResponse>>>

    @GET(value = "api/mobile/v2/pre-order/{pre_order_id}/")
    suspend fun getPreOrder(
        @Path(value = "pre_order_id") preOrderId: Int
    ): Response<DataResponse<PreOrderResponse>>

    /**
     * Creating a pre-order returns the full PreOrderResponse rather than the Base variant used in
     * the list.
     */
    @POST(value = "api/mobile/v2/pre-order/")
    suspend fun createPreOrder(
        @Body requestBody: PreOrderRequest
    ): Response<DataResponse<PreOrderResponse>>

}
