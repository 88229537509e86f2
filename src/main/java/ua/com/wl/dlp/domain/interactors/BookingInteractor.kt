/*
 * Offers the consumer's bookings in two paging styles, a single page by number and size or a
 * Paging library flow, plus the calls that load, make and cancel a booking.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.requests.booking.BookingRequest
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.booking.BookedResponse
import ua.com.wl.dlp.data.api.responses.booking.BookingDetailResponse
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's table bookings: a page of them, one in full, booking a table (refused with a
 * BookingException of the server's type) and calling a booking off.
 */
interface BookingInteractor {

    /** Emits when a booking was made or called off. */
    val bookingsChanges: Flow<Unit>

    suspend fun loadBookings(page: Int, pageSize: Int): Result<PagedResponse<Booking>?>

    /**
     * Builds a flow of PagingData from the given config; the page-by-page call above is the manual
     * alternative.
     */
    fun bookingsPagingData(config: PagingConfig): Flow<PagingData<Booking>>

    suspend fun loadBooking(id: Int): Result<BookingDetailResponse?>

    /** The booking [id] loaded again, keeping what the device knew of it. */
    suspend fun fetchBooking(id: Int): Booking

    suspend fun createBooking(request: BookingRequest): Result<BookedResponse?>

    /**
     * With Result<Unit>, success carries no payload, unlike the other calls.
     */
    suspend fun rejectBooking(id: Int): Result<Unit>
}
