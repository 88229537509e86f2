/*
 * Binds each cart Offer row to click handling: the adapter holds three optional callbacks, and
 * each bound view holder attaches listeners to the whole row and to its increase and decrease
 * views, passing the bound Offer to the matching callback.
 */
package ua.com.wl.presentation.screens.cart

import android.view.View
import android.view.ViewGroup
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.inflateView
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.databinding.ItemCartBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewDiffAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder

class CartAdapter : RecyclerViewDiffAdapter<Offer, CartAdapter.CartItemViewHolder>() {

    /**
     * The callbacks are read only when a click happens, so assigning them after binding still
     * works, and a null callback makes the click do nothing.
     */
    var onItemClick: ((Offer) -> Unit)? = null
    var onIncreaseClick: ((Offer) -> Unit)? = null
    var onDecreaseClick: ((Offer) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartItemViewHolder(parent.inflateView(R.layout.item_cart))

    inner class CartItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemCartBinding, Offer>(view) {

        override fun onSafeBind(item: Offer) {
            // The row click passes 1000L explicitly, while the increase and decrease views use the
            // default of onSafeClick.
            itemView.onSafeClick(1000L, lifecycleScope = lifecycleScope) { onItemClick?.invoke(item) }

            binding.incTextView.onSafeClick(lifecycleScope = lifecycleScope) { onIncreaseClick?.invoke(item) }
            binding.decTextView.onSafeClick(lifecycleScope = lifecycleScope) { onDecreaseClick?.invoke(item) }
        }
    }
}
