/*
 * Converts a parsed location into a ShopLocation, passing latitude then longitude as strings.
 */
package ua.com.wl.dlp.data.api.responses.embedded.another

import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation

fun LocationDto.toShopLocation() = ShopLocation(latitude, longitude)
