/*
 * Connects BookingInteractor.loadBookings to AbsPagingSource, which supplies the page number,
 * keeps one page size and maps the results. No page limit is set, so loading continues while the
 * server gives a next page.
 */
package ua.com.wl.dlp.domain.pagination.paging_sources.booking

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.db.entities.booking.Booking
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.BookingInteractor
import ua.com.wl.dlp.domain.pagination.paging_sources.AbsPagingSource

/** The consumer's bookings a page at a time. */
class BookingsPagingSource(
    private val interactor: BookingInteractor,
) : AbsPagingSource<Booking>() {

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<Booking>?> =
        interactor.loadBookings(page, pageSize)
}
