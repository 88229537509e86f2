/*
 * Lists the offer variant kinds, and Gson matches each JSON string to its constant through
 * SerializedName.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer.variety

import com.google.gson.annotations.SerializedName

enum class OfferVariantTypeEnum(val value: String) {
    @SerializedName("PRODUCT") PRODUCT("PRODUCT"),
    @SerializedName("TRADE_ITEM") TRADE_ITEM("TRADE_ITEM")
}
