/*
 * Describes one promotion on an offer: its id, type, name, percent kept as text, and criteria, all
 * nullable.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.promotion

import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

data class OfferPromotion(
    val id: Int?,
    val type: PromotionType?,
    val name: String?,
    val percent: String?,
    val criteria: PromotionCriteria?
)
