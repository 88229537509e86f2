/*
 * Room entity for a pre-order, keyed by id, holding its shop, readiness time as text, and sync,
 * ready and cancelled flags.
 */
package ua.com.wl.dlp.data.db.entities.pre_orders

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LastPreOrder(
    @PrimaryKey
    val id: Int,
    val shopId: Int,
    val readinessDatetime: String,
    val isSynced: Boolean,
    val isReady: Boolean,
    val isCancelled: Boolean,
) {
    companion object
}
