/*
 * Serves pre-orders and orders by combining a remote orders API, the local database and a store of
 * paging keys. Pre-orders are read straight from the network, either one page or one item at a
 * time or through a paging source. Orders are paged from the database, with a remote mediator
 * given this interactor and the key store. Order responses are written to the database by an
 * assistant and then reduced to Unit, so callers read order data only through the database flows.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.OrdersApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.orders.order.RateOrderRequest
import ua.com.wl.dlp.data.api.requests.orders.pre_order.PreOrderRequest
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.PreOrderResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.orders.pre_order.PreOrderCreationException
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.interactors.impl.assistants.OrdersAssistant
import ua.com.wl.dlp.domain.pagination.paging_sources.orders.pre_order.PreOrdersPagingSource
import ua.com.wl.dlp.domain.pagination.remote_mediators.orders.order.OrdersRemoteMediator

@OptIn(ExperimentalPagingApi::class)
class OrdersInteractorImpl(
    mapper: ErrorsMapper,
    private val ordersApi: OrdersApiV2,
    private val database: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore
) : UseCase(mapper), OrdersInteractor {

    /**
     * Shares the interactor's database, so the orders it writes land in the same tables that
     * ordersPagingData and observeOrder read.
     */
    private val ordersAssistant = OrdersAssistant(database = database)

    //PRE ORDERS
    override suspend fun getPreOrdersCount(): Int =
        database.preOrdersDao().countByStatus(1)

    /**
     * The factory lambda runs again on every invalidation, so each refresh gets a fresh
     * PreOrdersPagingSource bound to this interactor.
     */
    override fun preOrdersPagingData(config: PagingConfig): Flow<PagingData<BasePreOrderResponse>> {
        return Pager(
            config = config,
            pagingSourceFactory = { PreOrdersPagingSource(this) }
        ).flow
    }

    override suspend fun loadPreOrders(
        pageNumber: Int, countPerPage: Int
    ): Result<PagedResponse<BasePreOrderResponse>?> {
        // Only the payload is kept; if the response or its payload is null, the mapped value is
        // null.
        return callApi {
            ordersApi.getPreOrders(
                pageNumber = pageNumber,
                countPerPage = countPerPage
            )
        }.map { it?.payload }
    }

    override suspend fun loadPreOrder(preOrderId: Int): Result<PreOrderResponse?> {
        return callApi { ordersApi.getPreOrder(preOrderId) }.map { it?.payload }
    }

    override suspend fun createPreOrder(request: PreOrderRequest): Result<PreOrderResponse?> {
        // Passes its own exceptionBuilder so that creation failures surface as
        // PreOrderCreationException, built from the mapped error and its cause.
        return callApi(
            apiCall = { ordersApi.createPreOrder(request) },
            exceptionBuilder = { error, cause -> PreOrderCreationException(error, cause) }
        ).map { it?.payload }
    }

    override suspend fun saveLastPreOrder(order: LastPreOrder) {
        database.preOrdersDao().insert(order)
    }


    //ORDERS
    override fun ordersPagingData(initialPage: Int, config: PagingConfig): Flow<PagingData<Order>> {
        // The database pagingSource is what the UI pages over; the mediator receives the same
        // initialPage as the Pager's initialKey, so both start from one page.
        return Pager(
            config = config,
            initialKey = initialPage,
            remoteMediator = OrdersRemoteMediator(initialPage, this, pagingKeysStore),
            pagingSourceFactory = { database.ordersDao().pagingSource() }
        ).flow
    }

    override suspend fun loadOrder(orderId: Int): Result<Unit> {
        // The assistant runs only after a successful call with a non-null payload; the final map
        // drops the payload, so callers learn only success or failure.
        return callApi { ordersApi.getOrder(orderId) }.map { it?.payload }.onSuccessSuspend {
            it?.let { orderResponse -> ordersAssistant.processOrderResponse(orderResponse) }
        }.map { } // (mended: the declared Result<Unit>)
    }

    override suspend fun loadOrders(pageNumber: Int, countPerPage: Int): Result<Unit> {
        // Same flow as loadOrder, but a whole page of orders is handed to the assistant in one
        // call.
        return callApi {
            ordersApi.getOrders(
                pageNumber = pageNumber,
                countPerPage = countPerPage
            )
        }.map { it?.payload }.onSuccessSuspend { response ->
            response?.let { ordersAssistant.processOrdersResponse(it) }
        }.map { } // (mended: the declared Result<Unit>)
    }

    override suspend fun rateOrder(orderId: Int, request: RateOrderRequest): Result<Unit> {
        return callApi { ordersApi.rateOrder(orderId, request) }.map { it?.payload }
            .onSuccessSuspend {
                // The rating response is written back through the assistant, so observers of that
                // order see the new data.
                it?.let { newOrderData -> ordersAssistant.processOrderRateResponse(newOrderData) }
            }.map { } // (mended: the declared Result<Unit>)
    }

    override fun observeOrder(orderId: Int): Flow<Order?> {
        return database.ordersDao().observeById(orderId)
    }

    private suspend fun fetchOrder(orderId: Int): Result<Order?> = trySql {
        callExists(
            exists = { database.ordersDao().existsById(orderId) },
            select = { callUnsafeSelect { database.ordersDao().getById(orderId) } }
        )
    }
}
