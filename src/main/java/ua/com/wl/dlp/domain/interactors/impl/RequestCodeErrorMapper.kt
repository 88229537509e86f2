/*
 * Maps a failure's message and cause, both nullable, to an AuthException exposed through the
 * ApiException return type.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

// RequestCode exception
internal object RequestCodeErrorMapper : (String?, Throwable?) -> ApiException {

    override fun invoke(message: String?, cause: Throwable?): ApiException = AuthException(message, cause)
}
