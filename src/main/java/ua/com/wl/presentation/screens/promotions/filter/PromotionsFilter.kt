/*
 * Carries the promotion list's filter choices as one immutable Parcelable value, so it can travel
 * in a Bundle. Changes are made by copying it, and sorting defaults to PERCENT_DESC.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import ua.com.wl.dlp.domain.interactors.PromoOrderBy
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoType

@Keep
@Parcelize
data class PromotionsFilter(
    val shopId: Int? = null,
    val promoType: PromoType? = null,
    val promoOrderBy: PromoOrderBy? = PromoOrderBy.PERCENT_DESC,
    /** The RETAIL filter's overall kind (fragment_promotions_filter_retail); null for all. */
    val promoOverallType: PromoOverallType? = null
) : Parcelable
