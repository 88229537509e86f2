/*
 * Holds the values a customer enters for a pre-order (when, delivery type, address parts, table,
 * persons, payment, bonuses, callback) as nullable fields, and turns a stored date and time into
 * one display label. Most values are kept as strings rather than numbers or dates.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop

import java.util.Locale
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderOperatorCallback
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod
import ua.com.wl.utils.DateTimeFormatter
import ua.com.wl.utils.toTwelveHourTime

data class ShopPreOrderParams(
    val date: String?,
    val time: String?,
    val comment: String?,
    val deliveryType: PreOrderDeliveryType?,
    val streetName: String?,
    val houseNumber: String?,
    val houseEntrance: String?,
    val intercomCode: String?,
    val floorNumber: String?,
    val officeNumber: String?,
    val tableNumber: String?,
    val personsCount: String?,
    val paymentMethod: PreOrderPaymentMethod?,
    val useBonuses: Boolean?,
    val bonusesAmount: String?,
    val paymentBanknote: String?,
    val operatorCallback: PreOrderOperatorCallback?,
) {

    companion object {

        /**
         * Returns null unless both date and time are present; otherwise it returns the formatted
         * date, one space, then the time, optionally passed through toTwelveHourTime first.
         */
        fun formatDateAndTime(date: String?, time: String?, convertTime: Boolean) = if (date != null && time != null) {
            val formattedTime = if (convertTime) {
                time.toTwelveHourTime()
            } else {
                time
            }

            // The month-first pattern is used only when the default locale's language name reads
            // exactly "English"; every other locale gets day-first. The year is always left out.
            DateTimeFormatter.formatDate(
                dateFormat = if (Locale.getDefault().displayLanguage == "English") "MMMM d" else "d MMMM",
                initDate = date,
                showYear = false
            ) + " $formattedTime"
        } else {
            null
        }
    }
}
