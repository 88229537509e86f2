/*
 * Names the two kinds of offer variant; each value string equals its constant's name.
 */
package ua.com.wl.dlp.data.db.entities.embedded.offer.variety

enum class OfferVariantType(val value: String) {
    PRODUCT("PRODUCT"),
    TRADE_ITEM("TRADE_ITEM")
}
