package ua.com.wl.dlp.data.api.requests.consumer.feedback

import com.google.gson.annotations.SerializedName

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
        /**
         * Reading a lateinit property before it is assigned throws
         * UninitializedPropertyAccessException, so every field must be set before use.
         */
        lateinit var email: String
        lateinit var phone: String
        lateinit var message: String
        lateinit var appVersion: String

    }
}
