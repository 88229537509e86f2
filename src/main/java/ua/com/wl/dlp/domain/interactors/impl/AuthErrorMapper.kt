/*
 * Wraps an error string and any parsing failure into an AuthException, typed as the more general
 * ApiException.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

private val AuthErrorMapper: (error: String?, parsingError: Throwable?) -> ApiException =
    { error, parsingError ->
        AuthException(error, parsingError)
    }
