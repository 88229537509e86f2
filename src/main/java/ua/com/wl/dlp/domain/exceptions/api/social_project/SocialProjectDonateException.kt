/*
 * Turns donation error codes from the social project API into localized messages about the amount
 * or a missing permission.
 */
package ua.com.wl.dlp.domain.exceptions.api.social_project

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.api.ApiException

class SocialProjectDonateException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause) {
    /**
     * For example, "AMOUNT_MIN_VALUE" returns the minimum-value string, and a null message reaches
     * super.
     */
    override fun getLocalizedMessage(context: Context): String = when (message) {
        "AMOUNT_INVALID" -> context.getString(R.string.dlp_error_social_project_not_enough_money)
        "AMOUNT_MIN_VALUE" -> context.getString(R.string.dlp_error_social_project_min_value)
        "MESSAGE_PERMISSION_DENIED" -> context.getString(R.string.dlp_error_social_project_do_not_have_permission)
        else -> super.getLocalizedMessage(context)
    }
}
