/*
 * Turns an offer promotion DTO into its database entity, copying id, name and percent and
 * converting the criteria through toPromotionCriteria.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.promo

import ua.com.wl.dlp.data.api.responses.embedded.promotion.toPromotionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromotion
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

fun OfferPromotionDto.toOfferPromotion(): OfferPromotion {
    // A null type stays null; a non-null type whose name has no matching PromotionType constant
    // makes valueOf throw IllegalArgumentException.
    return OfferPromotion(
        id = id,
        // API enum constants map to the entity enum by name
        type = type?.name?.let(PromotionType::valueOf),
        name = name,
        percent = percent,
        criteria = criteria.toPromotionCriteria()
    )
}
