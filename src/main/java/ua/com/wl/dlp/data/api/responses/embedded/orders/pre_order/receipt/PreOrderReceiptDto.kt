package ua.com.wl.dlp.data.api.responses.embedded.orders.pre_order.receipt

import com.google.gson.annotations.SerializedName

/**
 * One line of a pre-order's receipt: the offer, its price (the offer's own price when the line has
 * none), the quantity and, for a weighted offer, the weight.
 */
data class PreOrderReceiptDto(
    @SerializedName("offer") val offer: PreOrderReceiptOfferDto?,
    @SerializedName("price") val price: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("weight") val weight: Float?,
) {
    /** The offer's own price, for a line without one. */
    val fallbackPrice: String
        get() = offer?.price ?: "0"
}

/** The offer of a receipt line. */
data class PreOrderReceiptOfferDto(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("price") val price: String?,
)
