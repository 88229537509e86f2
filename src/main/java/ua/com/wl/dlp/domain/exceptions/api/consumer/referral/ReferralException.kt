package ua.com.wl.dlp.domain.exceptions.api.consumer.referral

import ua.com.wl.dlp.domain.exceptions.api.ApiException

/** A refused invite code: [message] is the server's error type (e.g. `INVITE_CODE_INVALID`). */
class ReferralException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause)
