/*
 * Turns a rating response into the stored OrderRate entity, with allowedToRate carried over as
 * isEditable.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order.rate

import ua.com.wl.dlp.data.db.entities.embedded.orders.order.rate.OrderRate

fun OrderRateDto.toOrderRate() =
    OrderRate(
        rateValue = rateValue,
        rateComment = rateComment,
        isEditable = allowedToRate
    )
