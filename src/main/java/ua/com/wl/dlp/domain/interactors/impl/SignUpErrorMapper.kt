/*
 * Builds the ApiException that a failed sign-up call reports, from its error message and
 * underlying cause.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

/**
 * Maps sign-up failures to [AuthException].
 */
internal object SignUpErrorMapper : (String?, Throwable?) -> ApiException {
    /**
     * The message and cause pass through unchanged, even when null.
     */
    override fun invoke(message: String?, cause: Throwable?): ApiException =
        AuthException(message, cause)
}
