/*
 * Holds the Gson-mapped readiness and days-ahead values for one pre-order option; either may be
 * null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order

import com.google.gson.annotations.SerializedName

data class ShopDeliveryOptionDto(
    @SerializedName("expected_readiness")
    val expectedReadiness: Int?,
    @SerializedName("days_ahead")
    val daysAhead: Int?
)
