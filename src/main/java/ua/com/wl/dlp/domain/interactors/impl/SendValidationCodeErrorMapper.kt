/*
 * Builds an AuthException from a possibly null message and cause, returning it under the broader
 * ApiException type.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.auth.AuthException

// SendValidationCode exception
internal object SendValidationCodeErrorMapper : (String?, Throwable?) -> ApiException {

    override fun invoke(message: String?, cause: Throwable?): ApiException = AuthException(message, cause)
}
