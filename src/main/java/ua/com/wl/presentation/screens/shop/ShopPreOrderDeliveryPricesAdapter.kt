/*
 * Keeps a shop's delivery price ranges in one mutable list that backs the RecyclerView. setItems
 * clears the list and hands the new rows to addItems, which appends them and notifies either per
 * range or with a full refresh. Each bound row shows a price range and the delivery price as
 * currency strings.
 */
package ua.com.wl.presentation.screens.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import ua.com.wl.BR
import ua.com.wl.dlp.data.db.entities.shop.extensions.ShopPreOrderDeliveryPricesRange
import ua.com.wl.dlp.databinding.ItemShopPreOrderDeliveryPriceBinding
import ua.com.wl.utils.formatNumber

/** The delivery prices of a shop, one row per range of order sums with its price. */
class ShopPreOrderDeliveryPricesAdapter :
    RecyclerView.Adapter<ShopPreOrderDeliveryPricesAdapter.Holder>() {

    class Holder(val binding: ItemShopPreOrderDeliveryPriceBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ShopPreOrderDeliveryPricesRange>()

    /** Shows [newItems] in place of the current rows; [animate] removes those first, one by one. */
    fun setItems(newItems: List<ShopPreOrderDeliveryPricesRange>, animate: Boolean) {
        /**
         * The old size is read before clearing, so the removal notice covers exactly the rows that
         * were shown; without animation, the full refresh in addItems covers the removal too.
         */
        val shown = items.size
        items.clear()
        if (animate) notifyItemRangeRemoved(0, shown)
        addItems(newItems, animate)
    }

    /** Shows [newItems] after the current rows; [animate] inserts them one by one. */
    @Suppress("NotifyDataSetChanged")
    fun addItems(newItems: List<ShopPreOrderDeliveryPricesRange>, animate: Boolean) {
        // The insert position is the size before appending; for example, 3 rows plus 2 new ones
        // are inserted at position 3 with a count of 2.
        val start = items.size
        items.addAll(newItems)
        if (animate) notifyItemRangeInserted(start, newItems.size) else notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemShopPreOrderDeliveryPriceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val range = items[position]
        val context = holder.itemView.context
        // A null amount is shown as "0", formatted with 2 as formatNumber's first argument and
        // placed in the currency string.
        fun sum(value: String?) = context.getString(R.string.currency, formatNumber(2, value ?: "0"))
        holder.binding.setVariable(BR.item, range)
        // A null upper bound means an open range, so the row uses the "from" text with only the
        // lower sum.
        holder.binding.pricesRangeTextView.text = if (range.totalSumUntil == null) {
            context.getString(R.string.SHOP_DELIVERY_PRICES_FROM, sum(range.totalSumFrom))
        } else {
            context.getString(R.string.SHOP_DELIVERY_PRICES_RANGE, sum(range.totalSumFrom), sum(range.totalSumUntil))
        }
        holder.binding.deliveryPriceTextView.text = sum(range.price)
    }

    override fun getItemCount(): Int = items.size
}
