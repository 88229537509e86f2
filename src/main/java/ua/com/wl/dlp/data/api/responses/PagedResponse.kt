/*
 * Describes one page of a paged list reply: its items, page number and size, totals, and links to
 * the previous and next pages. Page numbers come from the stored number first, or are parsed from
 * a link with getPageFromUrl. withItems and mapItems build new pages that keep every paging field
 * and replace only the items.
 */
package ua.com.wl.dlp.data.api.responses

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.utils.getPageFromUrl

open class PagedResponse<T>(items: List<T>,
                            @SerializedName("page_number")
                            val pageNumber: Int?,

                            @SerializedName("page_size")
                            val countPerPage: Int?,

                            @SerializedName("total_pages_count")
                            val totalPagesCount: Int?,

                            @SerializedName(value = "total_items_count", alternate = ["count"])
                            val totalItemsCount: Int?,

                            @SerializedName("previous")
                            private val prevPageUrl: String?,

                            @SerializedName("next")
                            private val nextPageUrl: String?,

) : CollectionResponse<T>(items) {

    // Falls back to the page after the previous page link, or to the first page
    val currentPageNumber: Int
        get() = (pageNumber
                        ?: prevPageUrl?.getPageFromUrl()?.toInt()?.plus(1)
                        ?: 1)

    /**
     * Null when the next link is missing; a page string that is not a number makes toInt throw.
     */
    val nextPageNumber: Int?
        get() = nextPageUrl?.getPageFromUrl()?.toInt()

    /**
     * Copies every paging field as is, so the totals stay as the server sent them even if the new
     * list has a different length.
     */
    fun withItems(items: List<T>): PagedResponse<T> = PagedResponse(
            items, pageNumber, countPerPage, totalPagesCount, totalItemsCount, prevPageUrl, nextPageUrl)

    /** The same page with each item turned into another type. */
    fun <R> mapItems(transform: (T) -> R): PagedResponse<R> = PagedResponse(
            items.map(transform), pageNumber, countPerPage, totalPagesCount, totalItemsCount, prevPageUrl, nextPageUrl)
}
