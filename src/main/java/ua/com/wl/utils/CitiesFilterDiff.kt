/*
 * Diffs city filter wrappers in a RecyclerView list. Two wrappers are the same item when their ids
 * match, and unchanged only when the wrappers are equal as a whole.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.presentation.screens.establishments.filter.CityFilterWrapper

class CitiesFilterDiff : DiffUtil.ItemCallback<CityFilterWrapper>() {
    override fun areItemsTheSame(oldItem: CityFilterWrapper, newItem: CityFilterWrapper): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: CityFilterWrapper, newItem: CityFilterWrapper): Boolean =
        oldItem == newItem
}
