/*
 * Matches bookings by bookingId for RecyclerView diffing. Contents count as unchanged only when
 * the bookings are equal and sortIndex matches, since sortIndex is also compared on its own.
 */
package ua.com.wl.utils

import androidx.recyclerview.widget.DiffUtil
import ua.com.wl.dlp.data.db.entities.booking.Booking

class BookingDIff : DiffUtil.ItemCallback<Booking>() {
    override fun areItemsTheSame(oldItem: Booking, newItem: Booking): Boolean =
        oldItem.bookingId == newItem.bookingId

    override fun areContentsTheSame(oldItem: Booking, newItem: Booking): Boolean =
        oldItem == newItem && oldItem.sortIndex == newItem.sortIndex
}
