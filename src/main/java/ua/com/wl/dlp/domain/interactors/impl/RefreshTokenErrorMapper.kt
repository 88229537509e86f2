/*
 * Wraps any message and cause, either of which may be null, into an AuthException returned under
 * the general ApiException type.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

// RefreshToken exception
internal object RefreshTokenErrorMapper : (String?, Throwable?) -> ApiException {

    override fun invoke(message: String?, cause: Throwable?): ApiException = AuthException(message, cause)
}
