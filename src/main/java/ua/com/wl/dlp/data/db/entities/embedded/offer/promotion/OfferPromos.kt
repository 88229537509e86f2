/*
 * Groups an offer's discount and cash-back promotions and reduces which of them are present to one
 * overall promotion type.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.promotion

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType

data class OfferPromos(
    val isExists: Boolean?,
    val discount: OfferPromotion?,
    val cashBack: OfferPromotion?
) {

    /**
     * Only null checks count, and isExists is never read. Both present gives ALL, only one present
     * gives DISCOUNT or CASH_BACK, and neither present gives UNDEFINED.
     */
    fun getOverallType() = when {
        discount != null && cashBack != null -> PromotionOverallType.ALL
        discount != null && cashBack == null -> PromotionOverallType.DISCOUNT
        discount == null && cashBack != null -> PromotionOverallType.CASH_BACK
        else -> PromotionOverallType.UNDEFINED
    }

}
