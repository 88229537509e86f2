/*
 * Wraps a failed sign-out's message and cause in an AuthException.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

internal object SignOutErrorMapper : (String?, Throwable?) -> ApiException {
    /**
     * Both arguments are forwarded as given, nulls included.
     */
    override fun invoke(message: String?, cause: Throwable?): ApiException =
        AuthException(message, cause)
}
