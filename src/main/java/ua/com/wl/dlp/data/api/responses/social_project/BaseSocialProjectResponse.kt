package ua.com.wl.dlp.data.api.responses.social_project

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.DatesRangeDto
import ua.com.wl.dlp.data.api.responses.embedded.charity.CharityStatusEnum

/**
 * A social project as the list gives it: the bonuses collected so far of its [target] (null: no
 * target), the per cent of the target collected ([progress]) and the dates it runs.
 */
data class BaseSocialProjectResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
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
