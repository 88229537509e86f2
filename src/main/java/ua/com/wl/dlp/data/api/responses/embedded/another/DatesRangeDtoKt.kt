/*
 * Converts a parsed date range into an OfferDatesRange, passing lower then upper.
 */
package ua.com.wl.dlp.data.api.responses.embedded.another

import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferDatesRange

fun DatesRangeDto.toOfferDatesRange() = OfferDatesRange(lower, upper)
