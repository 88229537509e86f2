/*
 * Full booking detail: base booking fields plus the table count and the shop, which toBooking
 * turns into a stored Booking.
 */
package ua.com.wl.dlp.data.api.responses.booking

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.booking.BookingShopDto

class BookingDetailResponse : BaseBookingResponse() {
    @SerializedName("count_of_tables")
    var tablesCount: Int = 0
        private set

    @SerializedName("shop")
    lateinit var relatedShop: BookingShopDto
        private set
}
