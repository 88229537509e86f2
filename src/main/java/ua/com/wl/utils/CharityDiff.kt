/*
 * A single shared object for diffing social project responses. Items match by id, and they count
 * as unchanged only when the whole responses are equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.social_project.BaseSocialProjectResponse

object CharityDiff : DiffUtil.ItemCallback<BaseSocialProjectResponse>() {
    override fun areItemsTheSame(
        oldItem: BaseSocialProjectResponse,
        newItem: BaseSocialProjectResponse
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: BaseSocialProjectResponse,
        newItem: BaseSocialProjectResponse
    ) = oldItem == newItem
}
