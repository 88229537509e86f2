/*
 * Tells a list adapter which Order rows are the same item and which ones need rebinding.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.orders.order.Order

/** Orders are the same by id; their contents by the entity's fields (a new rating changes the row). */
object OrderDiff : DiffUtil.ItemCallback<Order>() {
    override fun areItemsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem.id == newItem.id

    /**
     * The == check uses Order's equals, so any field that equals compares counts as a change.
     */
    override fun areContentsTheSame(oldItem: Order, newItem: Order): Boolean = oldItem == newItem
}
