/*
 * Order status binding: an order counts as closed exactly when closedAt is set, and otherwise (a
 * null order included) as open.
 */
package ua.com.wl.presentation.views.binding

import android.widget.TextView
import androidx.annotation.StringRes
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.orders.order.Order

/** How an order's views show it. */
object AttrsOrder {

    /** The order's status: closed once it has a closing time, else open. */
    @StringRes
    fun statusOf(order: Order?): Int = if (order?.closedAt != null) R.string.CLOSED else R.string.OPENED

    /**
     * Sets the string resource that statusOf chooses.
     */
    @JvmStatic
    fun setOrderStatus(view: TextView, order: Order?) {
        view.setText(statusOf(order))
    }
}
