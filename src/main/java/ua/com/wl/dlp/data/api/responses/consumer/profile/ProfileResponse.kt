/*
 * Holds a consumer's profile as Gson reads it from JSON, one property per key named in its
 * @SerializedName annotation. Some keys map to other Kotlin names, such as last_name to
 * familyName, balance to bonusesBalance and balance_changes to profileOperations.
 */
package ua.com.wl.dlp.data.api.responses.consumer.profile

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.ProfileOperationDto
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse

/**
 * Only city, birthDate, gender and isMarried are nullable, but Gson sets fields by reflection and
 * does not enforce the non-null types when a key is missing. The money balance stays a String,
 * while the bonus balance is a Long.
 */
data class ProfileResponse(
    @SerializedName("first_name")
    val firstName: String,
    @SerializedName("patronymic")
    val patronymic: String,
    @SerializedName("last_name")
    val familyName: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("mobile_phone")
    val phone: String,
    @SerializedName("city")
    val city: CityResponse?,
    @SerializedName("address")
    val address: String,
    @SerializedName("birth_date")
    val birthDate: String?,
    @SerializedName("gender")
    val gender: GenderEnum?,
    @SerializedName("is_married")
    val isMarried: Boolean?,
    @SerializedName("comment")
    val comment: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("timezone")
    val timezone: String,
    @SerializedName("balance_money")
    val moneyBalance: String,
    @SerializedName("balance")
    val bonusesBalance: Long,
    @SerializedName("invite_code")
    val inviteCode: String,
    @SerializedName("referral_code")
    val referralCode: String,
    @SerializedName("referral_url")
    val referralUrl: String,
    @SerializedName("notification_token")
    val notificationToken: String,
    @SerializedName("notification_unread")
    val unreadNotificationsCount: Int,
    @SerializedName("balance_changes")
    val profileOperations: List<ProfileOperationDto>
)
