/*
 * Base for database query errors, with text that defaults to the generic query error; subclasses
 * override it per code.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context
import io.uployal.tride.R

open class SqLiteQueryException(
    message: String? = null
) : Exception(message, null) {
    open fun getLocalizedMessage(context: Context): String =
        context.getString(R.string.dlp_error_db_query)
}
