/*
 * Pre-orders come back as server responses. Orders go through the local orders table: loadOrder,
 * loadOrders and rateOrder return Result<Unit>, and the order data is read through observeOrder
 * and ordersPagingData.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.requests.orders.order.RateOrderRequest
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's pre-orders (listed and read from the server, created from the cart, the last ones
 * kept on the device) and orders (kept in the orders table, rated).
 */
interface OrdersInteractor {

    /** How many of the kept pre-orders are ready. */
    suspend fun getPreOrdersCount(): Int

    /** The consumer's pre-orders page by page. */
    fun preOrdersPagingData(config: PagingConfig): Flow<PagingData<BasePreOrderResponse>>

    /**
     * One page of pre-orders straight from the server; a success may carry null.
     */
    suspend fun loadPreOrders(pageNumber: Int, countPerPage: Int): Result<PagedResponse<BasePreOrderResponse>?>

    /**
     * The full PreOrderResponse, where pages hold only the base type.
     */
    suspend fun loadPreOrder(preOrderId: Int): Result<PreOrderResponse?>

    /** Sends a new pre-order; a refusal fails with PreOrderCreationException (its error type). */
    suspend fun createPreOrder(request: PreOrderRequest): Result<PreOrderResponse?>

    /**
     * Not wrapped in a Result, so a failed save can only surface as a thrown exception.
     */
    suspend fun saveLastPreOrder(order: LastPreOrder)

    /**
     * initialPage is the page number the pager starts from.
     */
    fun ordersPagingData(initialPage: Int, config: PagingConfig): Flow<PagingData<Order>>

    /**
     * A success carries no data; read the order with observeOrder.
     */
    suspend fun loadOrder(orderId: Int): Result<Unit>

    /**
     * Like loadOrder, this returns only success or failure for the page.
     */
    suspend fun loadOrders(pageNumber: Int, countPerPage: Int): Result<Unit>

    /**
     * Callers learn only whether the rating succeeded.
     */
    suspend fun rateOrder(orderId: Int, request: RateOrderRequest): Result<Unit>

    /**
     * The flow can emit null, so collectors must handle a missing order row.
     */
    fun observeOrder(orderId: Int): Flow<Order?>
}
