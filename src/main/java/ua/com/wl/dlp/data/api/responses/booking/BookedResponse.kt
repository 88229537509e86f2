/*
 * Booking reply that adds the related shop, held in a private field that outside code cannot read.
 */
package ua.com.wl.dlp.data.api.responses.booking

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.booking.BookedShopDto

class BookedResponse : BaseBookingResponse() {

    @SerializedName("shop")
    private lateinit var relatedShop: BookedShopDto
}
