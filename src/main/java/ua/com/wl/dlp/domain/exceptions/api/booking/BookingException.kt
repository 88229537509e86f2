/*
 * Gives booking API failures their user-facing text based on the HTTP status of the wrapped cause.
 */
package ua.com.wl.dlp.domain.exceptions.api.booking

import android.content.Context
import io.uployal.tride.R
import retrofit2.HttpException
import ua.com.wl.dlp.domain.exceptions.api.ApiException

class BookingException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause) {
    override fun getLocalizedMessage(context: Context): String {
        // The cause must be an HttpException for this cast to succeed; only status 400 gets the
        // reservation-time text.
        return if ((cause as HttpException).code() == 400) context.getString(R.string.WRONG_RESERVATION_TIME_MESSAGE)
        else super.getLocalizedMessage(context)
    }
}
