/*
 * Gson-parsed promotion summary for an offer: a non-null exists flag plus discount and cash back
 * promotions, each nullable.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.promo

import com.google.gson.annotations.SerializedName

data class OfferPromosDto(
    @SerializedName("exists")
    val isExists: Boolean,

    @SerializedName("discount")
    val discount: OfferPromotionDto?,

    @SerializedName("cash_back")
    val cashBack: OfferPromotionDto?
)
