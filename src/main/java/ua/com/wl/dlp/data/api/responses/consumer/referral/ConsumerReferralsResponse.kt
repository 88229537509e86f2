package ua.com.wl.dlp.data.api.responses.consumer.referral

import com.google.gson.annotations.SerializedName

/**
 * Each name part is nullable, and fullName is its own key, not built from the parts here.
 */
data class ConsumerReferralsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("first_name")
    val firstName: String?,
    @SerializedName("last_name")
    val lastName: String?,
    @SerializedName("patronymic")
    val patronymic: String?,
    @SerializedName("full_name")
    val fullName: String?,
    @SerializedName("gender")
    val gender: String?
) {
    /** The first name under its JSON key's name, as the referrals assistant reads it. */
    @Suppress("PropertyName")
    val first_name: String?
        get() = firstName
}
