/*
 * Extends the list's offer with the detail fields. Its toOffer first runs the base merge and then
 * overwrites description, variants and promos with this response's values, so a null here clears
 * what was stored rather than keeping it. The cast to BaseOfferResponse selects the base
 * extension, because extensions resolve statically and the uncast call would resolve to this same
 * function.
 */
package ua.com.wl.dlp.data.api.responses.offer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.offer.promo.OfferPromosDto
import ua.com.wl.dlp.data.api.responses.embedded.offer.promo.toOfferPromos
import ua.com.wl.dlp.data.api.responses.embedded.offer.variety.OfferVariantDto
import ua.com.wl.dlp.data.api.responses.embedded.offer.variety.toOfferVariant
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferExtendedDto

/** One offer with its description, variants and promotions, as the server sends it. */
class OfferResponse(
    id: Int,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("variants")
    val variants: List<OfferVariantDto>? = null,
    @SerializedName("promos")
    val promos: OfferPromosDto? = null,
) : BaseOfferResponse(id) {

    /**
     * Fills the partner detail card: the offer's name becomes the title and its thumbnail the
     * image.
     */
    fun toPartnerOfferExtendedDto(): PartnerOfferExtendedDto =
        PartnerOfferExtendedDto(id = id, title = name, image = imageUrl, description = description)
}

/** The stored offer with this response's values, its description, variants and promotions too. */
fun OfferResponse.toOffer(stored: Offer?): Offer = (this as BaseOfferResponse).toOffer(stored).copy(
    description = description,
    variants = variants?.map { it.toOfferVariant() },
    promos = promos?.toOfferPromos(),
)
