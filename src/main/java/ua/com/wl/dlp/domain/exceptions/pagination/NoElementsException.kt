/*
 * Marks an empty page with the fixed message NO_ELEMENTS and shows the no-items text in place of
 * the unknown-error one.
 */
package ua.com.wl.dlp.domain.exceptions.pagination

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

/** A page came back empty: there is nothing (more) to show. */
class NoElementsException : CoreRuntimeException("NO_ELEMENTS") {
    override fun getLocalizedMessage(context: Context): String = context.getString(R.string.SEARCH_NO_ITEMS)
}
