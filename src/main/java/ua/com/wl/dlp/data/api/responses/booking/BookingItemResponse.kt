/*
 * List-item form of a booking: the base fields plus the shop, without a table count.
 */
package ua.com.wl.dlp.data.api.responses.booking

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.booking.BookingShopDto

class BookingItemResponse : BaseBookingResponse() {
    @SerializedName("shop")
    lateinit var relatedShop: BookingShopDto
        private set
}
