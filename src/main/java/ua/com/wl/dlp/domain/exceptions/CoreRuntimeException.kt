package ua.com.wl.dlp.domain.exceptions

import android.content.Context
import io.uployal.tride.R

/**
 * Base of the app's own runtime errors: each can say what went wrong in the consumer's words.
 */
open class CoreRuntimeException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    open fun getLocalizedMessage(context: Context): String = context.getString(R.string.UNKNOWN_ERROR)
}
