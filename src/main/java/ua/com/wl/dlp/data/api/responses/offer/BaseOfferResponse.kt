/*
 * Carries one offer of a list page from the server's JSON into the app, with every field except id
 * nullable. The toOffer extension merges it into the stored Offer row: the list's own fields
 * always come from the response, even when null. A missing is_favourite keeps the stored flag: for
 * example, null here with a stored true gives true, and with nothing stored gives null. Bonuses,
 * description, variants and promos are never sent on a list page, so they are always copied from
 * the stored row. The two Dto builders hand only id, name and picture to the interactors.
 */
package ua.com.wl.dlp.data.api.responses.offer

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.impl.NoveltyOfferDto
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferDto

/** An offer of a list page as the server sends it. */
open class BaseOfferResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("thumb_image")
    val imageUrl: String? = null,
    @SerializedName("price_in_money")
    val priceInMoney: String? = null,
    @SerializedName("discount_price")
    val discountPrice: String? = null,
    @SerializedName("is_sold_out")
    val isSoldOut: Boolean? = null,
    @SerializedName("is_weighted")
    val isWeighted: Boolean? = null,
    @SerializedName("weight_step")
    val weightStep: Float? = null,
    @SerializedName("is_favourite")
    val isFavourite: Boolean? = null,
    @SerializedName("is_pre_order_allowed")
    val isPreOrderAllowed: Boolean? = null,
    @SerializedName("is_delivery_allowed")
    val isDeliveryAllowed: Boolean? = null,
) {
    /**
     * Passes only id, name and thumbnail to a novelty card; prices, stock and permission flags are
     * dropped.
     */
    fun toNoveltyOfferDto(): NoveltyOfferDto = NoveltyOfferDto(id, name, imageUrl)

    /**
     * Takes the same three fields as toNoveltyOfferDto, for a partner's offer list.
     */
    fun toPartnerOfferDto(): PartnerOfferDto = PartnerOfferDto(id, name, imageUrl)
}

/** The stored offer with this response's values; what the server doesn't send is kept from [stored]. */
fun BaseOfferResponse.toOffer(stored: Offer?): Offer = Offer(
    id = id,
    name = name,
    imageUrl = imageUrl,
    permissions = OfferPermissions(isPreOrderAllowed, isDeliveryAllowed),
    priceInMoney = priceInMoney,
    discountPrice = discountPrice,
    isSoldOut = isSoldOut,
    isWeighted = isWeighted,
    weightStep = weightStep,
    isFavourite = isFavourite ?: stored?.isFavourite,
    bonusesCollected = stored?.bonusesCollected,
    description = stored?.description,
    variants = stored?.variants,
    promos = stored?.promos,
)
