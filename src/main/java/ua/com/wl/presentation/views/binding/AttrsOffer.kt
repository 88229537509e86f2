/*
 * Binding functions for offer cards and cart rows: promotion labels, quantity or weight, and icon
 * tint. The cart-row functions delegate to the offer-card ones, so both layouts follow the same
 * rules. Each label decides its own visibility, so a caller passes only the offer and which
 * promotion the label stands for.
 */
package ua.com.wl.presentation.views.binding

import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.embedded.promotion.PromotionOverallType
import ua.com.wl.dlp.data.db.entities.offer.Offer

/** The offer card's (item_offer) labels and counter. */
object AttrsOffer {

    /**
     * A label of the offer's promotions: with [isCommon] (and [type] UNDEFINED) the one of a
     * marked-down offer; else the percent of its [type] promotion (discount or cash back), shown
     * where the offer has that one (or both). Hidden where it has none.
     */
    @JvmStatic
    fun setPromotion(view: TextView, offer: Offer?, type: PromotionOverallType, isCommon: Boolean) {
        // With isCommon set, the type argument is ignored and only the marked flag decides.
        val text: String? = if (isCommon) {
            if (offer?.marked == true) view.context.getString(R.string.offer_label_marked) else null
        } else {
            val promos = offer?.promos
            // ALL satisfies both the discount branch and the cash-back branch, so one offer can
            // show two labels.
            val overall = promos?.getOverallType()
            when (type) {
                PromotionOverallType.DISCOUNT ->
                    if (overall == PromotionOverallType.DISCOUNT || overall == PromotionOverallType.ALL) {
                        // A missing percent still gives the label, with an empty number, rather
                        // than hiding it.
                        view.context.getString(R.string.offer_label_discount, promos?.discount?.percent.orEmpty())
                    } else null
                PromotionOverallType.CASH_BACK ->
                    if (overall == PromotionOverallType.CASH_BACK || overall == PromotionOverallType.ALL) {
                        view.context.getString(R.string.offer_label_cash_back, promos?.cashBack?.percent.orEmpty())
                    } else null
                else -> null
            }
        }
        view.text = text
        // GONE rather than INVISIBLE, so a hidden label leaves no gap.
        view.visibility = if (text == null) View.GONE else View.VISIBLE
    }

    /** The offer's pieces in the cart, or for a weighted offer its weight (two decimals for a 0.05 step). */
    @JvmStatic
    fun setQuantity(view: TextView, offer: Offer?) {
        // A null offer clears the text. A null or false isWeighted counts as not weighted, and
        // that offer shows its cart count, 0 included.
        view.text = when {
            offer == null -> null
            // Only a step of exactly 0.05f gets two decimals: 0.35 shows as "0.35", while a 0.1
            // step's 0.3 shows as "0.3". String.format uses the default locale, so the separator
            // may be a comma.
            offer.isWeighted == true -> view.context.getString(
                R.string.WEIGHT_UNITS,
                String.format(if (offer.weightStep == 0.05f) "%.2f" else "%.1f", offer.weightQuantity)
            )
            else -> offer.cartQuantity.toString()
        }
    }

    /** Tints the text's drawables with [color]. */
    @JvmStatic
    fun setTint(view: TextView, color: Int) {
        // One colour for every state, applied to all four compound drawables.
        TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
    }

    /** The cart row's (item_cart) promotion label: as [setPromotion]. */
    @JvmStatic
    fun setPromotionText(view: TextView, offer: Offer?, type: PromotionOverallType, isCommon: Boolean) =
        setPromotion(view, offer, type, isCommon)

    /** The cart row's quantity: as [setQuantity]. */
    @JvmStatic
    fun setCartQuantity(view: TextView, offer: Offer?) = setQuantity(view, offer)

    /** The cart row's tint: as [setTint]. */
    @JvmStatic
    fun setTextTint(view: TextView, color: Int) = setTint(view, color)
}
