/*
 * Binds paged Order rows, each showing the order's closing date in 12- or 24-hour form as the
 * configurator sets. Taps are forwarded to listeners that the host assigns. OrderDiff, passed to
 * the base adapter, compares items between updates.
 */
package ua.com.wl.presentation.screens.purchases.orders

import android.view.View
import android.view.ViewGroup
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.databinding.ItemOrderBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.OrderDiff

class OrdersAdapter(private val configurator: Configurator) :
    RecyclerViewPagingAdapter<Order, OrdersAdapter.OrderItemViewHolder>(OrderDiff) {
    /**
     * Receives the order id when a row's rating view is tapped; while null, the tap does nothing.
     */
    var onRateOrderListener: ((Int) -> Unit)? = null
    var onOrderClickListener: ((Order) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderItemViewHolder {
        return OrderItemViewHolder(parent inflate R.layout.item_order)
    }

    inner class OrderItemViewHolder(itemView: View) :
        LifecycleBindingViewHolder<ItemOrderBinding, Order>(itemView) {

        /**
         * Both listeners are read when the tap happens, not at bind time, so assigning them after
         * binding still takes effect. Each handler uses the item captured in this bind.
         */
        override fun onSafeBind(item: Order) {
            binding.date.text =
                DateTimeFormatter.format(item.closedAt, false, configurator.use24HoursTimePattern)
            itemView.onSafeClick(lifecycleScope = lifecycleScope) {
                onOrderClickListener?.invoke(item)
            }
            // The rating view has its own handler, separate from the whole-row click on itemView,
            // and passes only the id.
            binding.ratingView.onSafeClick(lifecycleScope = lifecycleScope) {
                onRateOrderListener?.invoke(item.id)
            }
        }
    }
}
