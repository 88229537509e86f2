/*
 * Holds the three Gson-mapped payment flags for one option (cash, card and online), each declared
 * as a non-nullable boolean.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import com.google.gson.annotations.SerializedName

data class ShopPaymentOptionDto(
    @SerializedName("cash")
    val byCash: Boolean,
    @SerializedName("card")
    val byCard: Boolean,
    @SerializedName("online")
    val online: Boolean
)
