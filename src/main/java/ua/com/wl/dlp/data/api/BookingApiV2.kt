/*
 * Retrofit declarations for table reservations: list, detail, create and reject. Each answer is
 * wrapped in a Response and the DataResponse envelope.
 */
package ua.com.wl.dlp.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import ua.com.wl.dlp.data.api.requests.booking.BookingRequest
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.booking.BookedResponse
import ua.com.wl.dlp.data.api.responses.booking.BookingDetailResponse
import ua.com.wl.dlp.data.api.responses.booking.BookingItemResponse

/** The signed-in consumer's table bookings. */
interface BookingApiV2 {

    /**
     * Both paging arguments are nullable. Retrofit leaves a null query parameter out of the URL,
     * so that value is left to the server.
     */
    @GET(value = "/api/mobile/v2/table-reservation/")
    suspend fun getBookings(
        @Query(value = "page") page: Int?,
        @Query(value = "page_size") pageSize: Int?
    ): Response<DataResponse<PagedResponse<BookingItemResponse>>>

    @GET(value = "/api/mobile/v2/table-reservation/{id}/")
    suspend fun getBooking(@Path(value = "id") id: Int): Response<DataResponse<BookingDetailResponse>>

    /**
     * Shares the list's path, but POST creates a booking and answers a BookedResponse instead of
     * the detail.
     */
    @POST(value = "/api/mobile/v2/table-reservation/")
    suspend fun createBooking(@Body request: BookingRequest): Response<DataResponse<BookedResponse>>

    /**
     * Answers the booking's detail after the rejection, so a caller can refresh from the reply.
     */
    @POST(value = "/api/mobile/v2/table-reservation/{id}/reject/")
    suspend fun rejectBooking(@Path(value = "id") id: Int): Response<DataResponse<BookingDetailResponse>>
}
