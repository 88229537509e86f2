package ua.com.wl.dlp.data.api.responses.embedded.promotion

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.DatesRangeDto

/** When a promotion holds, as the server sends it: the days it runs. */
data class PromotionCriteriaDto(
    @SerializedName("dates_range")
    val datesRange: DatesRangeDto?
) {
    /** The days it runs (the promotion card reads them so). */
    val dates: DatesRangeDto? get() = datesRange
}
