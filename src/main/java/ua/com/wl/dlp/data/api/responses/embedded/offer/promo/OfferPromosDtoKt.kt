/*
 * Builds the database entity from the DTO; discount and cash back convert only when present, so a
 * null one stays null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.promo

import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromos

fun OfferPromosDto.toOfferPromos(): OfferPromos {
    return OfferPromos(
        isExists = isExists,
        discount = discount?.toOfferPromotion(),
        cashBack = cashBack?.toOfferPromotion()
    )
}
