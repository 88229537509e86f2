/*
 * Turns the filter screen's radio selection into a promo type and writes it back to the fragment's
 * filter, leaving the other criteria unchanged.
 */
package ua.com.wl.presentation.screens.promotions.filter

import android.widget.RadioGroup
import io.uployal.tride.R
import ua.com.wl.dlp.domain.interactors.PromoType

class PromotionsFilterRadioListener(private val fragment: PromotionsFilterFragment) :
    RadioGroup.OnCheckedChangeListener {
  override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
    // Each known button maps to one PromoType, and all_types gives null to clear the type
    // restriction. For example, checking receipt_cash_back yields RECEIPT_CASH_BACK, while any
    // other id returns without touching the filter.
    val promoType = when(checkedId) {
      R.id.all_types_radio_button -> {
        null
      }
      R.id.offer_discount_radio_button -> {
        PromoType.OFFER_DISCOUNT
      }
      R.id.offer_cash_back_radio_button -> {
        PromoType.OFFER_CASH_BACK
      }
      R.id.receipt_discount_radio_button -> {
        PromoType.RECEIPT_DISCOUNT
      }
      R.id.receipt_cash_back_radio_button -> {
        PromoType.RECEIPT_CASH_BACK
      }
      R.id.category_discount_radio_button -> {
        PromoType.CATEGORY_DISCOUNT
      }
      R.id.category_cashback_radio_button -> {
        PromoType.CATEGORY_CASH_BACK
      }
      else -> return
    }
    // copy keeps shopId, the sort order and the overall type, and a new instance replaces the
    // fragment's filter rather than being changed in place.
    val newFilter = fragment.filter.copy(promoType = promoType)
    fragment.filter = newFilter
  }

}
