package ua.com.wl.dlp.data.api.responses.offer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferExtendedDto

/** One offer with its description, as the server sends it. */
class OfferResponse(
    id: Int,
    @SerializedName("description")
    val description: String? = null,
) : BaseOfferResponse(id) {

    fun toPartnerOfferExtendedDto(): PartnerOfferExtendedDto =
        PartnerOfferExtendedDto(id = id, title = name, image = imageUrl, description = description)
}
