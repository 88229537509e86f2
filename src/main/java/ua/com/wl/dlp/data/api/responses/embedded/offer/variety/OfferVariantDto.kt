/*
 * Holds one offer variant as Gson decodes it from an API response, with each property bound to its
 * JSON key; toOfferVariant turns it into the database entity.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.variety

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.offer.variety.rs.ProductCategoryDto

/**
 * Only id is non-nullable, money amounts stay as strings while the bonus price is a Long, and the
 * category is a nested DTO.
 */
data class OfferVariantDto(
    @SerializedName("id") val id: Int,
    @SerializedName("item_type") val type: OfferVariantTypeEnum?,
    @SerializedName("discount_price") val discountPrice: String?,
    @SerializedName("name") val productName: String?,
    @SerializedName("price") val productPrice: String?,
    @SerializedName("photo") val productImgUrl: String?,
    @SerializedName("category") val productCategory: ProductCategoryDto?,
    @SerializedName("price_in_money") val tradeItemPriceInMoney: String?,
    @SerializedName("price_in_bonuses") val tradeItemPriceInBonuses: Long?,
    @SerializedName("cash_back_percentage") val tradeItemCashBackPercentage: Int?
)
