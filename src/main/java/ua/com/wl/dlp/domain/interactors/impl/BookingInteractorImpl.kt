package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.PagingSource
import ua.com.wl.dlp.data.api.requests.booking.BookingRequest
import ua.com.wl.dlp.data.api.responses.booking.BookedResponse
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.booking.BookingException
import ua.com.wl.dlp.domain.interactors.BookingInteractor

class BookingInteractorImpl protected constructor() :
    UseCase(null), BookingInteractor {

    /**
     * Paging needs a fresh PagingSource on each invalidation, since an invalidated source cannot
     * be reused, so this is a factory rather than one shared instance.
     */
    inner class BookingsPagingData : () -> PagingSource<Int, Booking> {
        override fun invoke(): PagingSource<Int, Booking> {
            throw NullPointerException()
        }
    }

    /**
     * Holds one booking id per call, so each instance fetches only that booking.
     */
    inner class FetchBookingCall(private val bookingId: Int) {
        suspend operator fun invoke(): Booking {
            return executeIf(
                { throw NullPointerException() },
                { execute { throw NullPointerException() } }
            )
        }
    }

    /**
     * API failures are wrapped in BookingException, keeping the server message and the original
     * exception as the cause.
     */
    suspend fun createBooking(request: BookingRequest) =
        callRequestingApi<BookedResponse>(
            { throw NullPointerException() },
            { message, exception -> BookingException(message, exception) }
        ).onSuccess { response ->
            if (response != null) {
                throw NullPointerException()
            }
        }

    override suspend fun loadBookings(page: Int, pageSize: Int) =
        callRequestingApi({ throw NullPointerException() }, null)
            .map { it }
            .onSuccess { throw NullPointerException() }

    suspend fun loadBooking(id: Int) =
        callRequestingApi({ throw NullPointerException() }, null)
            .onSuccess { throw NullPointerException() }

    suspend fun rejectBooking(id: Int) =
        callRequestingApi({ throw NullPointerException() }, null)
            .map { }
            .onSuccess { throw NullPointerException() }
}
