/*
 * Diffs consumer referral responses for a RecyclerView list. Items are matched by id and count as
 * changed whenever the two responses are not equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse

class ConsumerReferralDiff : DiffUtil.ItemCallback<ConsumerReferralsResponse>() {
    override fun areItemsTheSame(oldItem: ConsumerReferralsResponse, newItem: ConsumerReferralsResponse): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ConsumerReferralsResponse, newItem: ConsumerReferralsResponse): Boolean = oldItem == newItem
}
