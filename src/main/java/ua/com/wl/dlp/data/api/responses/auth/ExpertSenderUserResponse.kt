package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName

/** A user of the mailing service that the push token is sent with. */
data class ExpertSenderUserResponse(
        @SerializedName("id") val id: Int
)
