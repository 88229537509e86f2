/*
 * Copies a receipt response into the OrderReceipt entity field by field. Each trade item is
 * rebuilt with its offer, and each product line with its product and that product's category. A
 * list that is absent from the response stays null rather than becoming empty, because of the
 * safe-call map.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order.receipt

import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.OrderReceipt
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product.OrderProduct
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product.OrderProductCategory
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.product.OrderProductItem
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.trade_item.OrderOffer
import ua.com.wl.dlp.data.db.entities.embedded.orders.order.receipt.trade_item.OrderTradeItem

/**
 * The five totals pass through unchanged and are never recomputed from the line items.
 */
fun OrderReceiptDto.toOrderReceipt() = OrderReceipt(
    totalPriceInMoney = totalPriceInMoney,
    totalPriceInBonuses = totalPriceInBonuses,
    totalPriceInBonusesMoney = totalPriceInBonusesMoney,
    totalPrice = totalPrice,
    discountTotalPrice = discountTotalPrice,
    tradeItems = tradeItems?.map {
        // Several fields are renamed on the way, such as imageUrl to images and statusText to
        // statusDescription. The offer becomes a nested OrderOffer.
        OrderTradeItem(
            tradeId = it.id,
            tradeTitle = it.title,
            priceInBonuses = it.bonusPrice,
            tradeSubtitle = it.subtitle,
            tradeType = it.type,
            images = it.imageUrl,
            status = it.status,
            statusDescription = it.statusText,
            offer = OrderOffer(
                id = it.offer.id,
                name = it.offer.name,
                description = it.offer.description
            )
        )
    },
    productItems = productItems?.map {
        // Prices, quantity and cash back values are copied as received. The product and its
        // category are nested, so each stored line needs no DTO to be read.
        OrderProductItem(
            price = it.price,
            quantity = it.quantity,
            totalPrice = it.totalPrice,
            discountPrice = it.discountPrice,
            discountTotalPrice = it.discountTotalPrice,
            cashBackAmountInMoney = it.cashBackAmountInMoney,
            cashBackAmountInBonuses = it.cashBackAmountInBonuses,
            orderProduct = OrderProduct(
                id = it.product.id,
                name = it.product.name,
                price = it.product.price,
                imageUrl = it.product.imageUrl,
                category = OrderProductCategory(
                    id = it.product.category.id,
                    name =  it.product.category.name
                )
            )
        )
    }
)
