/*
 * Stores order data from API responses in the local Room database, running each method inside one
 * database transaction so its reads and writes are applied together. Rating responses update an
 * order that is already cached, a single order response is inserted or merged, and a paged
 * response refills the cache page by page with a position index for each order.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.orders.order.BaseOrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.OrderResponse
import ua.com.wl.dlp.data.api.responses.orders.order.rate.BaseOrderRateResponse
import ua.com.wl.dlp.data.api.responses.orders.order.toOrder
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate
import ua.com.wl.dlp.utils.calculateCachedIndex

class OrdersAssistant(private val database: UployalDatabase) {
    private fun getOrdersDao() = database.ordersDao()

    suspend fun processOrderRateResponse(rateResponse: BaseOrderRateResponse): Unit = database.withTransaction {
        with(rateResponse) {
            val dao = getOrdersDao()

            // A rating for an order that is not cached is dropped, and the same happens if the
            // lookup below returns null.
            if (!dao.existsById(id)) return@withTransaction

            with(dao.getById(id) ?: return@withTransaction) orderSave@ {
                copy(
                    rate = data.run {
                        OrderRate (
                            value = value,
                            comment = comment,
                            createdAt = null
                        )
                    }
                ).also { it.cachedIndex = this@orderSave.cachedIndex } // copy() does not carry the cached position over
            }.also { dao.save(it) }
        }
    }

    suspend fun processOrderResponse(orderResponse: OrderResponse): Unit = database.withTransaction {
        val dao = getOrdersDao()

        with(orderResponse) {
            // New ids are inserted; for a known id the stored order is passed to toOrder and the
            // result is saved.
            if (!dao.existsById(id)) {
                dao.insert(toOrder())
            } else {
                dao.save(toOrder(dao.getById(id)))
            }
        }
    }

    suspend fun processOrdersResponse(pagedResponse: PagedResponse<BaseOrderResponse>): Unit = database.withTransaction {
        // A page without a page number or page size is ignored completely, so nothing is deleted.
        val pageNumber = pagedResponse.pageNumber ?: return@withTransaction
        val countPerPage = pagedResponse.countPerPage ?: return@withTransaction

        // Loading page 1 clears every cached order first, so orders missing from the new result
        // don't remain; later pages only add to or update the cache.
        if (pageNumber == 1) {
            getOrdersDao().deleteAll()
        }

        pagedResponse.items.forEachIndexed { index, item ->
            item.run {
                // The cached index is derived from the page number, the page size and the item's
                // position in this page.
                val cacheIndex = calculateCachedIndex(pageNumber, countPerPage, index)
                val dao = getOrdersDao()
                if (dao.existsById(id)) {
                    dao.save(toOrder(cacheIndex, database.ordersDao().getById(id)))
                } else {
                    dao.insert(toOrder(cacheIndex))
                }
            }
        }
    }
}
