package ua.com.wl.dlp.data.api.responses.consumer.referral

import com.google.gson.annotations.SerializedName

/**
 * An activated invite code: the code, now the consumer's own invite code, and the bonus balance
 * with the reward for joining by invitation.
 */
data class InviteResponse(
    @SerializedName("invite_code")
    val inviteCode: String?,
    @SerializedName("balance")
    val bonusesBalance: Long?
)
