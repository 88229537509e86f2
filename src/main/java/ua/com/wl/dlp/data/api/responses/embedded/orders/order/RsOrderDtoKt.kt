/*
 * Copies an order DTO into its database entity through named arguments, one field for each
 * property of the same name, with no value converted.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order

import ua.com.wl.dlp.data.db.entities.embedded.orders.order.RsOrder

fun RsOrderDto.toRsOrder(): RsOrder =
    RsOrder(
        id = id,
        name = name,
        title = title,
        mobile = mobile,
        email = email,
        number = number,
        count = count,
        totalSum = totalSum,
        discount = discount,
        spentBonuses = spentBonuses
    )
