/*
 * Feeds Paging's remote loads for the orders list. load turns the load type into a page number,
 * decides whether the list has ended, asks the interactor for that page and stores the following
 * page under one fixed key. Refresh always restarts from initialPage and overwrites the stored
 * key, so later appends continue from there.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.orders.order

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.interactors.OrdersInteractor

/**
 * Loads the consumer's orders page by page into the orders table (the interactor's loadOrders
 * stores them), from [initialPage] on; the next page is kept in the paging keys store. A page
 * shorter than the page size ends the list: the next page is not asked for.
 */
@ExperimentalPagingApi
class OrdersRemoteMediator(
    private val initialPage: Int,
    private val interactor: OrdersInteractor,
    private val pagingKeysStore: PagingKeysDataStore,
) : RemoteMediator<Int, Order>() {

    override suspend fun load(loadType: LoadType, state: PagingState<Int, Order>): MediatorResult {
        val pageSize = state.config.pageSize
        val page = when (loadType) {
            LoadType.REFRESH -> initialPage
            // Orders only grow at the end, so nothing is ever loaded before the first page.
            LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
            LoadType.APPEND -> getNextPage()
        }
        if (page < initialPage) return MediatorResult.Success(endOfPaginationReached = true)
        // fewer orders shown than full pages before this one: the last page was short, none follows
        val shown = state.pages.sumOf { it.data.size }
        // With initialPage 1 and pageSize 20, appending page 3 needs at least 40 items shown; 35
        // means page 2 was short, so the list ends.
        if (loadType == LoadType.APPEND && shown < (page - initialPage) * pageSize) {
            return MediatorResult.Success(endOfPaginationReached = true)
        }
        // Success always reports more pages; the end is found only by the count check above, on
        // the next append.
        return interactor.loadOrders(page, pageSize).fold(
            onSuccess = {
                saveNextPage(page + 1)
                MediatorResult.Success(endOfPaginationReached = false)
            },
            onFailure = { MediatorResult.Error(it) }
        )
    }

    private suspend fun getNextPage(): Int = pagingKeysStore.nextPage(PAGE_KEY, initialPage)

    private suspend fun saveNextPage(page: Int) = pagingKeysStore.saveNextPage(PAGE_KEY, page)

    private companion object {
        const val PAGE_KEY = "orders"
    }
}
