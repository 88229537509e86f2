/*
 * Wraps a database failure for display, letting a SqLiteQueryException cause supply its own text.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

class DatabaseException(
    cause: Throwable
) : CoreRuntimeException(null, cause) {
    override fun getLocalizedMessage(context: Context): String =
        when (val cause = cause) {
            is SqLiteQueryException -> cause.getLocalizedMessage(context)
            else -> context.getString(R.string.dlp_error_db_query)
        }
}
