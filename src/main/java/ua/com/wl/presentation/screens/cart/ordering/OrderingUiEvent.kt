/*
 * Defines the actions an ordering screen can report: choosing a time, editing delivery and order
 * fields, choosing a delivery type or payment method, and the delete, cancel and submit commands.
 * A receiver can match these events exhaustively with a when expression, because the class is
 * sealed.
 */
package ua.com.wl.presentation.screens.cart.ordering

import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderDeliveryType
import ua.com.wl.dlp.data.db.entities.embedded.shop.pre_order.PreOrderPaymentMethod

sealed class OrderingUiEvent {
    /**
     * Has no payload, while DateTime carries the chosen date and time as separate strings.
     */
    object TimeAsSoonAsPossible : OrderingUiEvent()

    data class DateTime(val date: String, val time: String) : OrderingUiEvent()

    data class HouseNumber(val number: String?) : OrderingUiEvent()

    data class HouseEntrance(val entrance: String?) : OrderingUiEvent()


    data class FloorNumber(val number: String?) : OrderingUiEvent()

    data class IntercomCode(val code: String?) : OrderingUiEvent()

    data class Comment(val comment: String?) : OrderingUiEvent()

    /**
     * Most field events take a nullable value. DeliveryType, DateTime and OperatorCallback require
     * a non-null one.
     */
    data class DeliveryType(val type: PreOrderDeliveryType) : OrderingUiEvent()

    data class PaymentMethod(val method: PreOrderPaymentMethod?) : OrderingUiEvent()

    data class StreetName(val name: String?) : OrderingUiEvent()

    data class OfficeNumber(val number: String?) : OrderingUiEvent()

    data class NumberTable(val number: String?) : OrderingUiEvent()

    /**
     * DELETE, CANCEL and SUBMIT are singleton commands with no data.
     */
    object DELETE : OrderingUiEvent()

    object CANCEL : OrderingUiEvent()

    object SUBMIT : OrderingUiEvent()

    data class OperatorCallback(val callback: String) : OrderingUiEvent()

    data class PaymentBanknote(val banknote: String?) : OrderingUiEvent()

    data class PersonsCount(val count: String?) : OrderingUiEvent()
}
