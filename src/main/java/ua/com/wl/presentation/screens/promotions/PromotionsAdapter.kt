/*
 * Shows promotions in a paged RecyclerView list, using PromotionDiff to compare items. Each row
 * loads the promotion image into its binding and sends clicks on the row to onPromotionClick. Each
 * holder keeps the image request from its last bind so that unbinding can cancel that load.
 */
package ua.com.wl.presentation.screens.promotions

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.Request
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.setOnSafeClickListener
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.databinding.ItemPromotionBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.PromotionDiff
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage

class PromotionsAdapter :
    RecyclerViewPagingAdapter<PromotionResponse, PromotionsAdapter.PromotionItemViewHolder>(PromotionDiff) {

    /**
     * This is read when the click happens, not when the row is bound. It can be set or replaced at
     * any time, and while it is null a click does nothing.
     */
    var onPromotionClick: ((PromotionResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int) =
        PromotionItemViewHolder(parent.inflate(R.layout.item_promotion))

    inner class PromotionItemViewHolder(view: View) :
        LifecycleBindingViewHolder<ItemPromotionBinding, PromotionResponse>(view) {

        // This holds the Glide request from the latest bind so that onUnbind can clear it.
        private var imageRequest: Request? = null

        override fun onSafeBind(item: PromotionResponse) {
            // The same drawable is used while loading, on error and when the source is null.
            imageRequest = binding.promotionImage.loadImage(
                source = item.image,
                placeholder = R.drawable.pic_no_image_promotion,
                error = R.drawable.pic_no_image_promotion,
                fallback = R.drawable.pic_no_image_promotion,
                scaleType = ScaleType.CENTER_CROP
            )

            // The listener captures this bind's item. Binding the row again replaces the listener,
            // so a recycled row reports its new promotion.
            itemView.setOnSafeClickListener(lifecycleOwner = lifecycleOwner) {
                onPromotionClick?.invoke(item)
            }
        }

        override fun onUnbind() {
            // Clearing cancels a load that is still running, so an old image cannot land in a row
            // that is being reused.
            imageRequest?.clear()
            super.onUnbind()
        }
    }
}
