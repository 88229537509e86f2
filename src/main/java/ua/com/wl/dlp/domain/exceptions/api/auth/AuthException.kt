package ua.com.wl.dlp.domain.exceptions.api.auth

import ua.com.wl.dlp.domain.exceptions.api.ApiException

/** A failed auth call (look-up, code, sign in or up, tokens, sign out). */
class AuthException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause)
