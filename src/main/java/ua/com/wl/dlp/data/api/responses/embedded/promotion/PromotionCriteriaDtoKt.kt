package ua.com.wl.dlp.data.api.responses.embedded.promotion

import ua.com.wl.dlp.data.api.responses.embedded.another.toOfferDatesRange
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionCriteria

/** The criteria as stored. */
fun PromotionCriteriaDto.toPromotionCriteria(): PromotionCriteria =
    PromotionCriteria(datesRange = datesRange?.toOfferDatesRange())
