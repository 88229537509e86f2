/*
 * Roots the app's runtime errors in one type that renders a consumer-facing text; the top-level
 * helper uses an error's own text, or wraps any other throwable, or null, as an ApiException.
 */
package ua.com.wl.dlp.domain.exceptions

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.api.ApiException

/**
 * Base of the app's own runtime errors: each can say what went wrong in the consumer's words.
 */
open class CoreRuntimeException(
    message: String? = null,
    cause: Throwable? = null
) : RuntimeException(message, cause) {

    /**
     * Without an override this gives the unknown-error text; a wrapped foreign error has a null
     * message, so it lands on the same string.
     */
    open fun getLocalizedMessage(context: Context): String = context.getString(R.string.UNKNOWN_ERROR)
}

/** What [error] says in the consumer's words: the app's own errors speak for themselves, any other as an API error. */
fun localizedMessageOf(error: Throwable?, context: Context): String =
    (error as? CoreRuntimeException ?: ApiException(cause = error)).getLocalizedMessage(context)
