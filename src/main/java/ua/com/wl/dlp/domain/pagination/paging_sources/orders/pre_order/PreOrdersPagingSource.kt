/*
 * Connects OrdersInteractor.loadPreOrders to AbsPagingSource with no page limit. An empty or
 * missing page ends in NoElementsException, as in the other sources built on that base class.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.orders.pre_order

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.OrdersInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

/** The consumer's pre-orders a page at a time, as the server lists them. */
class PreOrdersPagingSource(
    private val interactor: OrdersInteractor,
) : AbsPagingSource<BasePreOrderResponse>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<BasePreOrderResponse>?> =
        interactor.loadPreOrders(page, pageSize)
}
