/*
 * Tells a list adapter which promotion cards are the same item and which ones need rebinding.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse

/** Promotions are the same by id; their contents by the fields the card shows. */
object PromotionDiff : DiffUtil.ItemCallback<PromotionResponse>() {
    override fun areItemsTheSame(oldItem: PromotionResponse, newItem: PromotionResponse): Boolean =
        oldItem.id == newItem.id

    /**
     * Only these five fields are compared, so a change in any other field of the response leaves
     * the card as it is.
     */
    override fun areContentsTheSame(oldItem: PromotionResponse, newItem: PromotionResponse): Boolean =
        oldItem.name == newItem.name && oldItem.type == newItem.type && oldItem.percent == newItem.percent &&
            oldItem.image == newItem.image && oldItem.criteria.dates == newItem.criteria.dates
}
