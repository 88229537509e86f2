/*
 * Room implements both calls; countByStatus compares the stored isReady column with the number it
 * is given.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder

/** The consumer's last pre-orders kept on the device. */
@Dao
interface PreOrdersDao {

    /** How many kept pre-orders are ready ([status] 1) or not (0). */
    @Query("SELECT COUNT(*) FROM LastPreOrder WHERE isReady = :status")
    suspend fun countByStatus(status: Int): Int

    /**
     * An order that conflicts with a stored row replaces that row, so saving it again updates it
     * rather than adding a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(order: LastPreOrder)
}
