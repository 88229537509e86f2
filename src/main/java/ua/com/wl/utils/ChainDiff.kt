/*
 * Matches chains by id for RecyclerView diffing. Contents count as unchanged only when the objects
 * are equal and cachedIndex also matches.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.shop.Chain

class ChainDiff : DiffUtil.ItemCallback<Chain>() {
    override fun areItemsTheSame(oldItem: Chain, newItem: Chain): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: Chain, newItem: Chain): Boolean =
        oldItem == newItem && oldItem.cachedIndex == newItem.cachedIndex
}
