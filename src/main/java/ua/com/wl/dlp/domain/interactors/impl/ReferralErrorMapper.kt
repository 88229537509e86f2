/*
 * Builds a ReferralException from an optional message and cause, giving callers an ApiException
 * factory specific to referral operations.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.exceptions.api.consumer.referral.ReferralException

internal object ReferralErrorMapper : (String?, Throwable?) -> ApiException {

    override operator fun invoke(
        message: String?,
        cause: Throwable?
    ) = ReferralException(message, cause)

}
