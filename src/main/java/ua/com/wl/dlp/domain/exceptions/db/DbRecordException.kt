/*
 * Reports missing or no-longer-existing database records with record-specific messages; other
 * codes use the generic query text.
 */
package ua.com.wl.dlp.domain.exceptions.db

import android.content.Context
import io.uployal.tride.R

/**
 * When this is the cause of a DatabaseException, its override supplies the shown text.
 */
class DbRecordException(
    message: String
) : SqLiteQueryException(message) {
    override fun getLocalizedMessage(context: Context): String = when (message) {
        "ENTITY_IS_NOT_EXISTS" -> context.getString(R.string.dlp_error_db_entity_is_not_exists)
        "ENTITY_IS_NOT_EXISTS_ANYMORE" -> context.getString(R.string.dlp_error_db_entity_is_not_exists_anymore)
        else -> super.getLocalizedMessage(context)
    }
}
