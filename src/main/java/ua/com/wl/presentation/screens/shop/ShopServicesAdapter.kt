/*
 * Keeps a shop's services in one mutable list that backs the RecyclerView. setItems replaces the
 * list, and each bound row gets its item through the data binding.
 */
package ua.com.wl.presentation.screens.shop

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ua.com.wl.BR
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopService
import ua.com.wl.dlp.databinding.ItemShopServiceBinding

/** The services a shop offers, one row (icon and name) each. */
class ShopServicesAdapter : RecyclerView.Adapter<ShopServicesAdapter.Holder>() {

    class Holder(val binding: ItemShopServiceBinding) : RecyclerView.ViewHolder(binding.root)

    private val items = mutableListOf<ShopService>()

    /** Shows [newItems] in place of the current rows; [animate] inserts them one by one. */
    @Suppress("NotifyDataSetChanged")
    fun setItems(newItems: List<ShopService>, animate: Boolean) {
        /**
         * The old size is kept so that, with animation, all old rows are removed before the new
         * ones are inserted from position 0; without animation, one full refresh covers both.
         */
        val shown = items.size
        items.clear()
        items.addAll(newItems)
        if (animate) {
            notifyItemRangeRemoved(0, shown)
            notifyItemRangeInserted(0, newItems.size)
        } else {
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemShopServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.setVariable(BR.item, items[position])
        // Applies the new item at once, so a recycled row does not keep the previous service's
        // data into layout.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size
}
