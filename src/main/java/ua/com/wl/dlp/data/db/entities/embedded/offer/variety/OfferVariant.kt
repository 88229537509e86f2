/*
 * Describes one variant of an offer, either a product or a trade item. Prices are kept as strings,
 * except the bonus price, which is a Long, and the cash-back percentage, which is an Int.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.rs.ProductCategory

data class OfferVariant(
    val id: Int?,
    val type: OfferVariantType?,
    val discountPrice: String?,
    val productName: String?,
    val productPrice: String?,
    val productImgUrl: String?,
    val productCategory: ProductCategory?,
    val tradeItemPriceInMoney: String?,
    val tradeItemPriceInBonuses: Long?,
    val tradeItemCashBackPercentage: Int?
)
