/*
 * Converts a list of order promotion DTOs into database entities, translating each type by enum
 * name and each criteria through toPromotionCriteria.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order.promotion

import ua.com.wl.dlp.data.api.responses.embedded.promotion.toPromotionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.promotion.OrderPromotion
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionType

/**
 * Keeps the source order, and an empty list yields an empty ArrayList.
 */
fun List<OrderPromotionDto>.toOrderPromotionList(): ArrayList<OrderPromotion> =
    asSequence()
        .map { orderPromotionDto ->
            OrderPromotion(
                id = orderPromotionDto.id,
                type = orderPromotionDto.type?.let { PromotionType.valueOf(it.name) },
                title = orderPromotionDto.title,
                amount = orderPromotionDto.amount,
                criteria = orderPromotionDto.criteria.toPromotionCriteria()
            )
        }
        .toCollection(ArrayList(size))
