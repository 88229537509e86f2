/*
 * Describes a feedback message the server receives as JSON, with each value under the snake_case
 * key from its @SerializedName annotation. A nested Builder keeps mutable values for four of these
 * fields.
 */
package ua.com.wl.dlp.data.api.requests.consumer.feedback

import com.google.gson.annotations.SerializedName

/**
 * The fields are private, so after construction only Gson reads them when it serializes.
 * deviceInfo goes out as null unless a value is passed.
 */
data class FeedbackRequest(
        @SerializedName("email")
        private val email: String?,
        @SerializedName("mobile_phone")
        private val phone: String?,
        @SerializedName("message")
        private val message: String?,
        @SerializedName("mobile_app_version")
        private val appVersion: String?,
        @SerializedName("mobile_phone_info")
        private val deviceInfo: String? = null
) {

    class Builder {
        /** Each field stays null until it is set. */
        var email: String? = null
        var phone: String? = null
        var message: String? = null
        var appVersion: String? = null

    }
}
