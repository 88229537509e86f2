package ua.com.wl.dlp.data.api.responses.embedded.orders.order

import com.google.gson.annotations.SerializedName

/** The order as the shop's till keeps it: its contact, number, count of pieces, sums and bonuses spent. */
data class RsOrderDto(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("mobile") val mobile: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("number") val number: Int?,
    @SerializedName("count") val count: Int?,
    @SerializedName("total_sum") val totalSum: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("spent_bonuses") val spentBonuses: Long?,
)
