/*
 * Turns a failed API call into a text through the server's error type, which it holds as its
 * message.
 */
package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import ua.com.wl.dlp.domain.exceptions.CoreRuntimeException

/**
 * A failed API call: [message] is the "type" of the server's error body where it gave one,
 * [cause] the HTTP or network error.
 */
open class ApiException(
    message: String? = null,
    cause: Throwable? = null
) : CoreRuntimeException(message, cause) {

    /**
     * For example, MOBILE_PHONE_INVALID gives its own string, while a null or unknown type gives
     * the unknown-error string.
     */
    override fun getLocalizedMessage(context: Context): String = context.getApiExceptionMessage(message)
}
