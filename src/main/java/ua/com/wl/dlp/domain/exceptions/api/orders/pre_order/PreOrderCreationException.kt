/*
 * Turns pre-order creation error codes, carried as the exception message, into localized strings.
 * The strings cover bonus payment, readiness time, delivery type, missing shop and invalid trade
 * items. Any other code falls back to the ApiException default.
 */
package ua.com.wl.dlp.domain.exceptions.api.orders.pre_order

import android.content.Context
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.api.ApiException

class PreOrderCreationException(
    message: String?,
    cause: Throwable?
) : ApiException(message, cause) {
    /**
     * Matching is exact and case-sensitive, so a null message or a code in different case goes to
     * the else branch.
     */
    override fun getLocalizedMessage(context: Context): String = when (message) {
        "PAY_WITH_BONUSES_INVALID" -> context.getString(
            R.string.dlp_error_pre_order_illegal_flag_use_bonuses
        )
        "READINESS_TIME_INVALID" -> context.getString(
            R.string.dlp_error_pre_order_incorrect_readiness_time
        )
        "DELIVERY_TYPE_INVALID_CHOICE" -> context.getString(
            R.string.dlp_error_pre_order_invalid_delivery_type
        )
        "SHOP_REQUIRED" -> context.getString(R.string.dlp_error_shop_required)
        "PRE_ORDER_TRADE_ITEMS_INVALID" -> context.getString(
            R.string.dlp_error_pre_order_invalid_trade_items
        )
        else -> super.getLocalizedMessage(context)
    }
}
