/*
 * Diffs cities by id. Contents are compared on id and name alone, so a change in any other City
 * field causes no rebind.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.shop.City

class CityDiff : DiffUtil.ItemCallback<City>() {
    override fun areItemsTheSame(oldItem: City, newItem: City): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: City, newItem: City): Boolean =
        oldItem.id == newItem.id && oldItem.name == newItem.name
}
