/*
 * Pairs any message and cause into a new AuthException, handed back as ApiException; null
 * arguments are passed through unchanged.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

// SignIn exception
internal object SignInErrorMapper : (String?, Throwable?) -> ApiException {

    override fun invoke(message: String?, cause: Throwable?): ApiException = AuthException(message, cause)
}
