/*
 * Holds a feedback payload that Gson fills from the JSON keys email, mobile_phone, message,
 * app_version and mobile_phone_info. The fields are private, so outside code can only compare,
 * hash or print the object. Equality and hashing both cover all five fields in the same order.
 */
package ua.com.wl.dlp.data.api.responses.consumer.feedback

import com.google.gson.annotations.SerializedName

class FeedbackResponse(
  @SerializedName("email") private val email: String,
  @SerializedName("mobile_phone") private val phone: String,
  @SerializedName("message") private val message: String,
  @SerializedName("app_version") private val appVersion: String,
  @SerializedName("mobile_phone_info") private val deviceInfo: String,
) {

  override fun toString(): String =
    "FeedbackResponse(" +
        "email=$email, " +
        "phone=$phone, " +
        "message=$message, " +
        "appVersion=$appVersion, " +
        "deviceInfo=$deviceInfo" +
        ")"

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FeedbackResponse) return false

    if (email != other.email) return false
    if (phone != other.phone) return false
    if (message != other.message) return false
    if (appVersion != other.appVersion) return false
    if (deviceInfo != other.deviceInfo) return false

    return true
  }

  /**
   * Folds each field's hash in as result = 31 * result + next, so objects that equals treats as
   * equal always get the same hash.
   */
  override fun hashCode(): Int {
    var result = email.hashCode()
    result = 31 * result + phone.hashCode()
    result = 31 * result + message.hashCode()
    result = 31 * result + appVersion.hashCode()
    result = 31 * result + deviceInfo.hashCode()
    return result
  }

}
