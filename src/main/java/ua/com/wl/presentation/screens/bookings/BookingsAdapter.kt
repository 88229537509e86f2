/*
 * Shows bookings as a paged list, diffed with BookingDIff, and forwards a tap on a row to a
 * callback the owning screen sets.
 */
package ua.com.wl.presentation.screens.bookings

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.inflate
import ua.com.wl.core.extensions.widgets.onSafeClick
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.databinding.ItemBookingBinding
import ua.com.wl.presentation.views.adapters.RecyclerViewPagingAdapter
import ua.com.wl.presentation.views.holders.LifecycleBindingViewHolder
import ua.com.wl.utils.BookingDIff

/** The rows of the bookings list; a tap opens the booking. */
class BookingsAdapter : RecyclerViewPagingAdapter<Booking, BookingsAdapter.BookingViewHolder>(BookingDIff()) {

    /**
     * The callback is read when the row is tapped, not when it is bound, so one set or replaced
     * after binding still takes effect; while it is null, taps do nothing.
     */
    var onItemClick: ((Booking) -> Unit)? = null

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder =
        BookingViewHolder(parent.inflate(R.layout.item_booking))

    inner class BookingViewHolder(view: View) : LifecycleBindingViewHolder<ItemBookingBinding, Booking>(view) {
        override fun onBind(item: Booking) {
            // The click handler runs in the holder's lifecycleScope and captures the item most
            // recently bound to this holder.
            itemView.onSafeClick(scope = lifecycleScope) { onItemClick?.invoke(item) }
        }
    }
}
