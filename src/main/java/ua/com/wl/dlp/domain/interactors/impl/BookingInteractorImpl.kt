/*
 * Connects booking screens to the booking API. A Pager builds a BookingsPagingSource around this
 * interactor for the paged list. fetchBooking loads one booking in full into loadedBookings and
 * then reads it back from there. Creating or rejecting a booking emits on bookingsChanges so that
 * observers can reload.
 */
package ua.com.wl.dlp.domain.interactors.impl

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import ua.com.wl.dlp.data.api.BookingApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.booking.BookingRequest
import ua.com.wl.dlp.data.api.responses.booking.BookedResponse
import ua.com.wl.dlp.data.api.responses.booking.toBooking
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.booking.BookingException
import ua.com.wl.dlp.domain.interactors.BookingInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.booking.BookingsPagingSource

class BookingInteractorImpl constructor(
    errorsMapper: ErrorsMapper,
    private val api: BookingApiV2,
) :
    UseCase(errorsMapper), BookingInteractor {

    /** The bookings loaded in full, by id (their local state survives a new load). */
    private val loadedBookings = ConcurrentHashMap<Int, Booking>()

    /** Tells the lists that a booking was made or called off. */
    override val bookingsChanges = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Pager calls this factory for each new generation of the list, so every invalidation gets a
     * fresh source.
     */
    inner class BookingsPagingData : () -> PagingSource<Int, Booking> {
        override fun invoke(): PagingSource<Int, Booking> {
            return BookingsPagingSource(this@BookingInteractorImpl)
        }
    }

    inner class FetchBookingCall(private val bookingId: Int) {
        suspend operator fun invoke(): Booking {
            // The condition runs loadBooking, which stores the booking in loadedBookings. The
            // second lambda then reads that entry, so its result depends on the load having stored
            // it.
            return executeIf(
                { loadBooking(bookingId) is Result.Success },
                { execute { Result.Success(loadedBookings[bookingId]) } }
            )
        }
    }

    /**
     * A null initial key leaves the choice of first page to the paging source.
     */
    override fun bookingsPagingData(config: PagingConfig): Flow<PagingData<Booking>> =
        Pager(config, null, BookingsPagingData()).flow

    override suspend fun fetchBooking(id: Int): Booking = FetchBookingCall(id)()

    override suspend fun createBooking(request: BookingRequest) =
        callRequestingApi<BookedResponse>(
            { api.createBooking(request) },
            { message, exception -> BookingException(message, exception) }
        ).onSuccess { response ->
            if (response != null) {
                // tryEmit never suspends. With no collector the signal is dropped, and a single
                // buffered Unit is enough to wake a slow collector.
                bookingsChanges.tryEmit(Unit)
            }
        }

    /**
     * Numbering uses the page number that the response reports, not the page argument. For
     * example, page 3 with size 20 gives its fifth item the index (3 - 1) * 20 + 4 = 44.
     */
    override suspend fun loadBookings(page: Int, pageSize: Int) =
        callRequestingApi({ api.getBookings(page, pageSize) }, null)
            .map { it?.mapItems { item -> item.toBooking() } }
            .onSuccess { bookings ->
                // The place of each booking in the whole list
                bookings?.items?.forEachIndexed { index, booking ->
                    booking.sortIndex = (bookings.currentPageNumber - 1) * pageSize + index
                }
            }

    /**
     * The previous entry goes to toBooking and is null on the first load. A null body leaves the
     * map untouched.
     */
    override suspend fun loadBooking(id: Int) =
        callRequestingApi({ api.getBooking(id) }, null)
            .onSuccess { detail -> if (detail != null) loadedBookings[id] = detail.toBooking(loadedBookings[id]) }

    /**
     * map drops the response body, so callers learn only whether the call succeeded or failed.
     */
    override suspend fun rejectBooking(id: Int) =
        callRequestingApi({ api.rejectBooking(id) }, null)
            .map { }
            .onSuccess { bookingsChanges.tryEmit(Unit) }
}
