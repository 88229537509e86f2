/*
 * Tells a RecyclerView diff that articles are the same item when their ids match, and unchanged
 * only when the whole responses are equal.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse

class ArticleDiff : DiffUtil.ItemCallback<BaseArticleResponse>() {
    override fun areItemsTheSame(oldItem: BaseArticleResponse, newItem: BaseArticleResponse) =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: BaseArticleResponse, newItem: BaseArticleResponse) =
        oldItem == newItem
}
