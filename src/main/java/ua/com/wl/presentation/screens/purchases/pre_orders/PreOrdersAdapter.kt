/*
 * Binds paged pre-order responses into rows showing the readiness date, and opens the pre-order
 * screen on tap. This adapter takes no listeners: each holder finds the NavController from its own
 * view. It passes the id through PurchasesFragmentDirections. The base adapter receives null in
 * place of a diff callback.
 */
package ua.com.wl.presentation.screens.purchases.pre_orders

import android.view.View
import android.view.ViewGroup
import com.google.android.material.textview.MaterialTextView
import io.uployal.tride.R
import androidx.navigation.findNavController
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.dlp.data.api.responses.orders.pre_order.BasePreOrderResponse
import ua.com.wl.dlp.databinding.ItemPreOrderBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.screens.purchases.PurchasesFragmentDirections
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.DateTimeFormatter

class PreOrdersAdapter protected constructor() :
    RecyclerViewPagingAdapter<BasePreOrderResponse, PreOrdersAdapter.PreOrderItemViewHolder>(null) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreOrderItemViewHolder {
        return PreOrderItemViewHolder(parent inflate R.layout.item_pre_order)
    }

    inner class PreOrderItemViewHolder(itemView: View) :
        LifecycleBindingViewHolder<ItemPreOrderBinding, BasePreOrderResponse>(itemView) {

        override fun onSafeBind(item: BasePreOrderResponse) {
            val title: MaterialTextView = binding.title
            // The time of receipt, and a tap opens the pre-order
            title.text = DateTimeFormatter.formatDate(item.readinessDatetime, true, false)
            // findNavController is resolved only at tap time, so the row must then sit inside a
            // NavHost's view hierarchy, or the call throws.
            itemView.onSafeClick(scope = lifecycleScope) {
                // The id travels as "pre_order_id" in the Bundle that PreOrder builds, so the
                // destination must read that key.
                itemView.findNavController().navigate(PurchasesFragmentDirections.toPreOrder(item.id))
            }
        }
    }
}
