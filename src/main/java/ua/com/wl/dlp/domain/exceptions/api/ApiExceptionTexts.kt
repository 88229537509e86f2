package ua.com.wl.dlp.domain.exceptions.api

import android.content.Context
import io.uployal.tride.R

/** The dialog title for an API error type (the "type" of the server's error body). */
fun Context.getApiExceptionTitle(type: String?): String = getString(
    when (type) {
        "SMS_DELIVERY_FAILURE", "SMS_SERVICE_UNAVAILABLE" -> R.string.SMS_ERROR_TITLE
        "NOT_ALLOWED_COUNTRY", "MOBILE_PHONE_INVALID", "MOBILE_PHONE_REGISTERED",
        "MOBILE_PHONE_NOT_REGISTERED" -> R.string.PHONE_ERROR_TITLE
        "CODE_INVALID" -> R.string.CODE_ERROR_TITLE
        "NAME_INVALID" -> R.string.NAME_ERROR_TITLE
        else -> R.string.ERROR_TITLE
    }
)

/** The text that explains an API error type to the consumer. */
fun Context.getApiExceptionMessage(type: String?): String = getString(
    when (type) {
        "SMS_DELIVERY_FAILURE" -> R.string.SMS_DELIVERY_FAILURE
        "SMS_SERVICE_UNAVAILABLE" -> R.string.SMS_SERVICE_UNAVAILABLE
        "NOT_ALLOWED_COUNTRY" -> R.string.NOT_ALLOWED_COUNTRY
        "MOBILE_PHONE_INVALID" -> R.string.MOBILE_PHONE_INVALID
        "MOBILE_PHONE_REGISTERED" -> R.string.MOBILE_PHONE_REGISTERED
        "MOBILE_PHONE_NOT_REGISTERED" -> R.string.MOBILE_PHONE_NOT_REGISTERED
        "CODE_INVALID" -> R.string.CODE_INVALID
        "NAME_INVALID" -> R.string.NAME_INVALID
        else -> R.string.UNKNOWN_ERROR
    }
)
