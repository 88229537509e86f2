package ua.com.wl.dlp.utils

/** The place of the [index]-th item of page [pageNumber] (pages from 1) in the whole list. */
fun absoluteIndex(pageNumber: Int, countPerPage: Int, index: Int): Int =
    (pageNumber - 1) * countPerPage + index

/** The place of an item in the whole list, as the orders' cache stores it ([absoluteIndex]). */
fun calculateCachedIndex(pageNumber: Int, countPerPage: Int, index: Int): Int =
    absoluteIndex(pageNumber, countPerPage, index)
