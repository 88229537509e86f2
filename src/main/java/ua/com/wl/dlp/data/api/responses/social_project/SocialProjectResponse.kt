package ua.com.wl.dlp.data.api.responses.social_project

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

/** One social project in full: what the list gives and its [description]. */
data class SocialProjectResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("status")
    val status: CharityStatusEnum?,
    @SerializedName("target")
    val target: Long?,
    @SerializedName("bonuses")
    val bonuses: Long,
    @SerializedName("progress")
    val progress: Float,
    @SerializedName("dates")
    val dates: DatesRangeDto?
)
