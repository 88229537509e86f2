/*
 * Wraps a single invite code, sent under the "invite_code" key, and has a Builder with a mutable
 * code.
 */
package ua.com.wl.dlp.data.api.requests.consumer.referral

import com.google.gson.annotations.SerializedName

data class InviteRequest(
    @SerializedName("invite_code")
    private val inviteCode: String
) {
    class Builder {
        var inviteCode: String = ""
    }
}
