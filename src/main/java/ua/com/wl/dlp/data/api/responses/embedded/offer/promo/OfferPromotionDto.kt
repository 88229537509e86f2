/*
 * Gson-parsed promotion attached to an offer, with non-null id, name, percent and criteria and a
 * nullable type. Percent arrives as a String, not a number, and toOfferPromotion passes it through
 * unchanged.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.promo

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionCriteriaDto
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

data class OfferPromotionDto(
    @SerializedName("id")
    val id: Int,

    @SerializedName("type")
    val type: PromotionTypeEnum?,

    @SerializedName("name")
    val name: String,

    @SerializedName("percent")
    val percent: String,

    @SerializedName("criteria")
    val criteria: PromotionCriteriaDto
)
