package ua.com.wl.dlp.data.api.requests.booking

import com.google.gson.annotations.SerializedName

/** A table booked at a shop: when (the server's "yyyy-MM-dd'T'HH:mm" form), for how many, a note. */
data class BookingRequest(
    @SerializedName("shop")
    val shopId: Int,
    @SerializedName("datetime_from")
    val dateTimeFrom: String,
    @SerializedName("guests_count")
    val guestsCount: Int,
    @SerializedName("comment")
    val comment: String?
)
