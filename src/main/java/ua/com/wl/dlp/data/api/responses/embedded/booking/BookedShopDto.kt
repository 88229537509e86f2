package ua.com.wl.dlp.data.api.responses.embedded.booking

import com.google.gson.annotations.SerializedName

/** The shop of a booking just made. */
class BookedShopDto(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?
)
