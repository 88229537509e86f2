/*
 * Describes a consumer profile update that Gson turns into JSON, with each private field under its
 * snake_case key. The secondary constructor lets callers leave out the values that are always sent
 * empty. The nested Builder collects values in mutable properties. Most of them are lateinit, so
 * each one must be assigned before it is read.
 */
package ua.com.wl.dlp.data.api.requests.consumer.profile

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.consumer.profiile.GenderEnum
import ua.com.wl.dlp.utils.getDeviceId
import java.util.TimeZone

data class ProfileRequest(
        @SerializedName("first_name")
        private val firstName: String?,
        @SerializedName("patronymic")
        private val patronymic: String?,
        @SerializedName("last_name")
        private val familyName: String?,
        @SerializedName("email")
        private val email: String?,
        @SerializedName("mobile_phone")
        private val phone: String?,
        @SerializedName("city")
        private val cityId: Int?,
        @SerializedName("address")
        private val address: String?,
        @SerializedName("birth_date")
        private val birthDate: String?,
        @SerializedName("gender")
        private val gender: GenderEnum?,
        @SerializedName("is_married")
        private val isMarried: Boolean?,
        @SerializedName("comment")
        private val comment: String?,
        @SerializedName("language")
        private val language: String?,
        @SerializedName("timezone")
        private val timezone: String?,
        @SerializedName("notification_token")
        private val notificationToken: String?
) {

    // Phone, address, marital status and comment are always sent as null.
    constructor(
            firstName: String?,
            patronymic: String?,
            familyName: String?,
            email: String?,
            cityId: Int?,
            birthDate: String?,
            gender: GenderEnum?,
            language: String?,
            timezone: String?,
            notificationToken: String?
    ) : this(firstName, patronymic, familyName, email, null, cityId, null, birthDate, gender, null, null,
            language, timezone, notificationToken)

    class Builder {

        // Reading any lateinit property here before it is assigned throws
        // UninitializedPropertyAccessException. cityId is the only nullable input, and it may stay
        // null.
        lateinit var firstName: String
        lateinit var patronymic: String
        lateinit var familyName: String
        lateinit var email: String
        var cityId: Int? = null
        lateinit var birthDate: String
        lateinit var gender: GenderEnum
        lateinit var language: String
        // getDeviceId runs once for each Builder, when the Builder is created, and is not called
        // again later.
        val deviceId = getDeviceId()
        // The ID comes from the JVM default time zone at the moment the Builder is made, for
        // example "Europe/Berlin". Later changes to the default do not reach an existing Builder.
        val timezone: String = TimeZone.getDefault().id

        // The block runs at once and its result is stored. The value is fixed when this is called
        // and is not evaluated again later.
        fun setFirstName(block: () -> String) {
            firstName = block()
        }

    }
}
