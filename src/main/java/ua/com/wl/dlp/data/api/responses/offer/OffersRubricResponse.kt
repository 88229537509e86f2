/*
 * Holds one rubric of a shop's menu as Gson reads it and turns it into the interactors' RubricDto.
 */
package ua.com.wl.dlp.data.api.responses.offer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.domain.interactors.impl.RubricDto

/** A rubric (a category of the menu) of a shop. */
class OffersRubricResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("image")
    val image: String? = null,
) {
    /**
     * Keeps only id and name; the image is not passed on.
     */
    fun toRubricDto(): RubricDto = RubricDto(id, name)
}
