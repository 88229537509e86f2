/*
 * Gson fills these fields by reflection, while the private setters keep them read-only to the rest
 * of the app. The class has a no-argument constructor, so the initial values apply when the JSON
 * lacks a key; criteria then starts as an empty PromotionCriteriaDto.
 */
package ua.com.wl.dlp.data.api.responses.promotion

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionCriteriaDto
import ua.com.wl.dlp.data.api.responses.embedded.promotion.PromotionTypeEnum

/** A promotion as the server sends it: its kind, name, text, picture, percent and when it runs. */
class PromotionResponse {
    @SerializedName("id")
    var id = 0
        private set

    @SerializedName("type")
    var type: PromotionTypeEnum? = null
        private set

    @SerializedName("name")
    var name: String? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("image")
    var image: String? = null
        private set

    /** The discount or cash back percent, as text ("15.00"). */
    @SerializedName("percent")
    var percent: String? = null
        private set

    @SerializedName("criteria")
    var criteria: PromotionCriteriaDto = PromotionCriteriaDto(null)
        private set

    /**
     * Returns the same value as type, for callers that read it through a method.
     */
    fun promotionType(): PromotionTypeEnum? = type

    /** Whether the promotion is a discount of any kind (else cash back). */
    fun isDiscount(): Boolean = type?.name?.contains("DISCOUNT") == true
}
