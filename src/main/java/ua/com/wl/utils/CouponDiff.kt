/*
 * Diffs coupon responses for RecyclerView lists. Two entries are the same coupon when their ids
 * match, and unchanged only when both responses are equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse

class CouponDiff : DiffUtil.ItemCallback<CouponResponse>() {
    override fun areItemsTheSame(oldItem: CouponResponse, newItem: CouponResponse) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CouponResponse, newItem: CouponResponse) =
        oldItem == newItem
}
