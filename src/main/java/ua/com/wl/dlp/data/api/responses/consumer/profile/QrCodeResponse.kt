/*
 * Carries a consumer's QR code, which may be null, and whether they are blocked.
 */
package ua.com.wl.dlp.data.api.responses.consumer.profile

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("qr_code")
    val qrCode: String?,
    @SerializedName("user_blocked")
    val isConsumerBlocked: Boolean
)
