/*
 * Gson fills both classes. toBookingShop turns them into the stored BookingShop and creates a
 * BookingChain only when chain is present. Example: with id 7, toBookingShop(null) stores 7 and
 * toBookingShop(12) stores 12.
 */
package ua.com.wl.dlp.data.api.responses.embedded.booking

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingChain
import ua.com.wl.dlp.data.db.entities.embedded.booking.BookingShop

/** The shop of a booking as the bookings list and one booking give it. */
class BookingShopDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("logo")
    val logoUrl: String?,
    @SerializedName("store_chain")
    val chain: BookingChainDto?
)

/**
 * The chain's id is non-null, so Gson leaves it 0 when the key is absent.
 */
class BookingChainDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)

/** The shop to store with a booking; [shopId] (a stored booking's) wins over the answer's id. */
fun BookingShopDto.toBookingShop(shopId: Int?): BookingShop =
    BookingShop(shopId ?: id, name, address, logoUrl, chain?.let { BookingChain(it.id, it.name) })
