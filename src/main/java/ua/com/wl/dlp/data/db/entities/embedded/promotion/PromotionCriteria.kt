package ua.com.wl.dlp.data.db.entities.embedded.promotion

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferDatesRange

/** When a promotion holds: the days it runs. */
data class PromotionCriteria(
    val datesRange: OfferDatesRange?
)
