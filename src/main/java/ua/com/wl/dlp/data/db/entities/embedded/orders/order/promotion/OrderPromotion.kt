/*
 * One promotion on an order; criteria is always present, while type, title and amount may be
 * missing.
 */
package ua.com.wl.dlp.data.db.entities.embedded.orders.order.promotion

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/** A promotion that an order got, as stored (the fields that toOrderPromotionList fills). */
data class OrderPromotion(
    val id: Int,
    val type: PromotionType?,
    val title: String?,
    val amount: String?,
    val criteria: PromotionCriteria
) {
    /**
     * Returns type unchanged, as a function for callers.
     */
    fun promotionType(): PromotionType? = type
}
