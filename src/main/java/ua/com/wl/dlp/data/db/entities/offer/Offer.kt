/*
 * A Room entity keyed by the server's offer id, with permissions in permission_-prefixed columns
 * and variants and promos turned into column values by their converters. The cart fields are
 * @Ignore, so an offer read from the database always starts at zero pieces, zero weight and no
 * reservation time until the cart sets them. Every price comes from one rule: a non-empty
 * discountPrice is the price to pay, and priceInMoney becomes the old price. The properties that
 * the list card and the cart row read are aliases of that rule or of quantity, so changing the
 * rule changes all of them together.
 */
package ua.com.wl.dlp.data.db.entities.offer

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ua.com.wl.dlp.data.db.converters.offer.OfferPromosConverter
import ua.com.wl.dlp.data.db.converters.offer.OfferVariantsConverter
import ua.com.wl.dlp.data.db.entities.embedded.offer.promotion.OfferPromos
import ua.com.wl.dlp.data.db.entities.embedded.offer.variety.OfferVariant
import ua.com.wl.dlp.data.db.entities.embedded.offer.OfferPermissions

/**
 * An offer (a menu item or product) as stored locally. The id comes from the server, so storing an
 * offer again targets the same row. Prices are kept as the server's text.
 */
@Entity
data class Offer(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String? = null,
    val imageUrl: String? = null,
    @Embedded(prefix = "permission_")
    val permissions: OfferPermissions? = null,
    val priceInMoney: String? = null,
    val discountPrice: String? = null,
    val isSoldOut: Boolean? = null,
    val isWeighted: Boolean? = null,
    val weightStep: Float? = null,
    val isFavourite: Boolean? = null,
    val bonusesCollected: Boolean? = null,
    /** The offer's text, from its own screen's load. */
    val description: String? = null,
    /** The variants it comes in (products, trade items), from its own screen's load. */
    @field:TypeConverters(OfferVariantsConverter::class)
    val variants: List<OfferVariant>? = null,
    /** Its discount and cash back promotions, from its own screen's load. */
    @field:TypeConverters(OfferPromosConverter::class)
    val promos: OfferPromos? = null,
) {
    companion object

    // Fields below will not be saved in database: they come from the cart
    /** Pieces of this offer in the cart. */
    @Ignore
    var quantity: Int = 0
    /** Weight of this offer in the cart, for weighted offers. */
    @Ignore
    var weightQuantity: Float = 0f
    /** The reservation time kept with this offer in the cart. */
    @Ignore
    var reservationTime: String? = null

    /** Pieces of this offer in the cart, as the offer screen reads them. */
    val preOrderCount: Int
        get() = quantity

    /** True when the offer has a discounted price. */
    fun isDiscounted(): Boolean = !discountPrice.isNullOrEmpty()

    /** The price before the discount, or null when there is none. */
    fun oldPrice(): String? = if (isDiscounted()) priceInMoney else null

    /** The price to pay: the discounted one when there is one. */
    fun price(): String? = if (isDiscounted()) discountPrice else priceInMoney

    // As the lists' card (item_offer) reads the offer
    /** Pieces of this offer in the current shop's cart. */
    val cartQuantity: Int
        get() = quantity

    /** Marked down: the offer has a discounted price. */
    val marked: Boolean
        get() = isDiscounted()

    /** Sold out. */
    val unavailable: Boolean?
        get() = isSoldOut

    /** The price to pay, which the card shows with the currency. */
    fun currencyValue(): String? = price()

    /** Whether the card shows the price before the discount beside the one to pay. */
    fun hasPrice(): Boolean = isDiscounted()

    /** The price before the discount. */
    fun formattedPrice(): String? = oldPrice()

    /** Whether the offer has a discount or cash back promotion. */
    fun hasPromotion(): Boolean =
        promos != null && promos.getOverallType() != ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType.UNDEFINED

    // As the cart's row (item_cart) reads the offer
    /** Pieces of this offer in the cart. */
    val cartCount: Int
        get() = quantity

    /** Marked down: the row shows its label. */
    val highlighted: Boolean?
        get() = marked

    /** The offer has no price to show. */
    val hidePrices: Boolean?
        get() = price() == null

    /** The price to pay for one piece (for a weighted offer, for one unit of weight). */
    fun currency(): String? = price()

    /**
     * The sum to pay for the pieces (the weight of a weighted offer) in the cart, with two decimals;
     * null while the offer is not in the cart or has no price.
     */
    fun totalPrice(): String? {
        // A missing price, or one that does not parse as a number, gives null; for example,
        // "12,50" with a comma fails to parse.
        val price = price()?.toFloatOrNull() ?: return null
        // Even a weighted offer needs a positive piece count here, because its weight alone does
        // not produce a total.
        if (quantity <= 0) return null
        // Weighted offers are multiplied by the cart weight and the others by the piece count; for
        // example, price "80" with weight 0.25 gives 20.
        val amount = if (isWeighted == true) weightQuantity else quantity.toFloat()
        // Locale.US keeps the dot as the decimal separator on any device; for example, price
        // "12.5" with 3 pieces gives "37.50". Float arithmetic can carry small errors before the
        // rounding to two places.
        return String.format(java.util.Locale.US, "%.2f", price * amount)
    }

    /** Whether the row shows the sum of its pieces. */
    fun hasTotalPrice(): Boolean = totalPrice() != null

    /** Whether the row shows promotion labels. */
    fun hasLabels(): Boolean = hasPromotion()
}
