/*
 * Maps a Booking to a status icon, a status text and a dimmed time icon. All three accept a null
 * booking. The status is found by matching the booking's raw status against each BookingStatus
 * value, so an unrecognised status behaves exactly like no status.
 */
package ua.com.wl.presentation.views.binding

import android.widget.ImageView
import android.widget.TextView
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingStatus

/** How a booking's views show it. */
object AttrsBooking {

    /**
     * A null booking, or a status that no entry matches, yields null.
     */
    private fun statusOf(booking: Booking?): BookingStatus? =
        BookingStatus.entries.firstOrNull { it.value == booking?.status }

    /** The icon of the booking's status. */
    @JvmStatic
    fun setStatusIcon(view: ImageView, booking: Booking?) {
        // OPENED, null and unrecognised statuses all fall to the opened icon; both rejection kinds
        // share one icon.
        view.setImageResource(
            when (statusOf(booking)) {
                BookingStatus.CONFIRMED -> R.drawable.ic_booking_confirmed
                BookingStatus.REJECTED, BookingStatus.REJECTED_BY_CONSUMER -> R.drawable.ic_booking_rejected
                else -> R.drawable.ic_booking_opened
            }
        )
    }

    /** The name of the booking's status. */
    @JvmStatic
    fun setStatusText(view: TextView, booking: Booking?) {
        view.text = when (statusOf(booking)) {
            BookingStatus.OPENED -> view.context.getString(R.string.BOOKING_STATUS_OPENED)
            BookingStatus.CONFIRMED -> view.context.getString(R.string.BOOKING_STATUS_CONFIRMED)
            BookingStatus.REJECTED -> view.context.getString(R.string.BOOKING_STATUS_REJECTED)
            BookingStatus.REJECTED_BY_CONSUMER -> view.context.getString(R.string.BOOKING_STATUS_REJECTED_BY_CONSUMER)
            // An unknown or missing status clears the text.
            null -> null
        }
    }

    /** The booking's time icons dim once its time has passed. */
    @JvmStatic
    fun setTime(view: ImageView, booking: Booking?) {
        val from = booking?.dateTimeFrom?.let {
            // The timestamp carries no zone, so it is read in the device's default zone. A missing
            // or unreadable value leaves full opacity.
            runCatching { java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.ROOT).parse(it) }.getOrNull()
        }
        // Half opacity applies only once the start is strictly earlier than now.
        view.alpha = if (from != null && from.time < System.currentTimeMillis()) 0.5f else 1f
    }
}
