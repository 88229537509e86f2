/*
 * Reads the page number out of a paged link.
 */
package ua.com.wl.dlp.utils

/**
 * "page" must follow ? or &, so "&per_page=5" is not matched.
 */
private val PAGE_PARAMETER = Regex("[?&]page=(\\d+)")

/** The page number in a page link's query ("…?page=3&page_size=20" gives "3"), or null. */
fun String.getPageFromUrl(): String? = PAGE_PARAMETER.find(this)?.groupValues?.get(1)
