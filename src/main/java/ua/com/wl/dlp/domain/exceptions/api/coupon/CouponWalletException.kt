/*
 * Maps coupon wallet error codes, carried as the exception message, to localized strings, with the
 * ApiException text as the fallback.
 */
package ua.com.wl.dlp.domain.exceptions.api.coupon

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.api.ApiException

class CouponWalletException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause) {
    /**
     * Codes must match exactly, so a null or unrecognised message uses the base text.
     */
    override fun getLocalizedMessage(context: Context): String = when (message) {
        "URL_INVALID" -> context.getString(R.string.dlp_error_coupon_invalid_url)
        "CONFIG_UNSUPPORTED" -> context.getString(R.string.dlp_error_coupon_unsupported_config)
        else -> super.getLocalizedMessage(context)
    }
}
