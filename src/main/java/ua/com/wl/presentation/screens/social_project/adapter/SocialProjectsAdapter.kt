/*
 * Binds paged social project responses to RecyclerView rows: every view type inflates
 * item_social_project, and each holder loads the item's image center-cropped into its thumbnail
 * and forwards row clicks to the adapter's shared onItemClick. Holders keep their latest image
 * request so recycling can clear it.
 */
package ua.com.wl.presentation.screens.social_project.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.request.Request

import io.uployal.tride.R

import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse
import ua.com.wl.dlp.databinding.ItemSocialProjectBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.CharityDiff
import ua.com.wl.utils.ScaleType
import ua.com.wl.utils.loadImage

class SocialProjectsAdapter : RecyclerViewPagingAdapter<BaseSocialProjectResponse, SocialProjectsAdapter.SocialProjectItemViewHolder>(CharityDiff) {

    /**
     * All holders share this callback and read it at click time, so it can be set after binding;
     * while it is null, clicks do nothing.
     */
    var onItemClick: ((BaseSocialProjectResponse) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        val view = parent.inflate(R.layout.item_social_project)
        return SocialProjectItemViewHolder(view)
    }

    inner class SocialProjectItemViewHolder(view: View) : LifecycleBindingViewHolder<ItemSocialProjectBinding, BaseSocialProjectResponse>(view) {

        private var imageRequest: Request? = null

        override fun onRecycle() {
            // Clears the image request from the last bind, so a late load cannot land on a row
            // that has been reused for another item.
            imageRequest?.clear()
            super.onRecycle()
        }

        override fun onBind(item: BaseSocialProjectResponse) {
            with(binding) {
                imageRequest = loadImage(
                    thumbImageView, item.imageUrl,
                    scaleType = ScaleType.CENTER_CROP
                )

                itemView.onSafeClick(scope = lifecycleScope) {
                    onItemClick?.invoke(item)
                }
            }
        }
    }
}
