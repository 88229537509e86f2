/*
 * Gson maps the JSON pre_order and delivery flags onto these two non-null Boolean fields.
 */
package ua.com.wl.dlp.data.api.responses.embedded.offer

import com.google.gson.annotations.SerializedName

data class OfferPermissionsDto(
    @SerializedName("pre_order")
    val isPreOrderAllowed: Boolean,

    @SerializedName("delivery")
    val isDeliveryAllowed: Boolean
)
