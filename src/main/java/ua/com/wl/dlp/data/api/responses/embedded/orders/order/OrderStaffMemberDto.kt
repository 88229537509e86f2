/*
 * Carries a staff member's id and full name as Gson reads them from an order response.
 */
package ua.com.wl.dlp.data.api.responses.embedded.orders.order

import com.google.gson.annotations.SerializedName

data class OrderStaffMemberDto(
    @SerializedName("id") val id: Int,
    @SerializedName("full_name") val fullName: String
)
