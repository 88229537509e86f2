/*
 * Declares the Room queries over the `Order` table that OrdersDao_Impl runs: id lookups, a flow
 * that re-reads on table changes, paging by cachedIndex, and writes.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.orders.order.Order

/**
 * The consumer's orders kept on the device, in the list's order (the members that
 * OrdersInteractorImpl and OrdersAssistant call; the orders screens are a later step).
 */
@Dao
interface OrdersDao {

    /**
     * `Order` is backquoted because ORDER is an SQL keyword.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM `Order` WHERE id = :id)")
    suspend fun existsById(id: Int): Boolean

    @Query("SELECT * FROM `Order` WHERE id = :id")
    suspend fun getById(id: Int): Order?

    @Query("SELECT * FROM `Order` WHERE id = :id")
    fun observeById(id: Int): Flow<Order?>

    /**
     * Page order comes only from the cachedIndex values the writer stores.
     */
    @Query("SELECT * FROM `Order` ORDER BY cachedIndex")
    fun pagingSource(): PagingSource<Int, Order>

    /**
     * An order with an existing id overwrites the stored row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: Order)

    /**
     * Matches by id; with no such row nothing changes.
     */
    @Update
    suspend fun save(order: Order)

    @Query("DELETE FROM `Order`")
    suspend fun deleteAll()
}
