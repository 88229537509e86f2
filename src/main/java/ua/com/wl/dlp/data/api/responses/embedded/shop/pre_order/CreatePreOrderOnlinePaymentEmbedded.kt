package ua.com.wl.dlp.data.api.responses.embedded.shop.pre_order

import com.google.gson.annotations.SerializedName

/** What a pre-order paid online needs to be paid: the payment page's address, and whether it was paid. */
data class CreatePreOrderOnlinePaymentEmbedded(
    @SerializedName("payment_url") val paymentUrl: String?,
    @SerializedName("is_paid") val isPaid: Boolean? = null,
)
