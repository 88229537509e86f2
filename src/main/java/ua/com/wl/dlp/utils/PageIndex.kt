package ua.com.wl.dlp.utils

/** The place of the [index]-th item of page [pageNumber] (pages from 1) in the whole list. */
fun absoluteIndex(pageNumber: Int, countPerPage: Int, index: Int): Int =
    (pageNumber - 1) * countPerPage + index
