/*
 * Converts an API offer variant into its database entity, copying plain fields and translating the
 * enum and the nested category.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.variety

import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariantType
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.rs.ProductCategory

fun OfferVariantDto.toOfferVariant(): OfferVariant =
    OfferVariant(
        id = id,
        type = type?.let { OfferVariantType.valueOf(it.name) },
        discountPrice = discountPrice,
        productName = productName,
        productPrice = productPrice,
        productImgUrl = productImgUrl,
        productCategory = productCategory?.let { ProductCategory(it.id, it.parentId, it.name) },
        tradeItemPriceInMoney = tradeItemPriceInMoney,
        tradeItemPriceInBonuses = tradeItemPriceInBonuses,
        tradeItemCashBackPercentage = tradeItemCashBackPercentage
    )
