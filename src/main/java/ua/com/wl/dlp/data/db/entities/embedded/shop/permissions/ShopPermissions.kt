/*
 * Describes what one shop permits: booking, pre-order modes, online payment, delivery pricing and
 * schedules, reservation setup and reward flags. The derived orderingEnabled simply reflects
 * isPreOrderAllowed, so the two can never disagree. The companion builder is a second construction
 * path that forwards every value to the constructor unchanged.
 */
package ua.com.wl.dlp.data.db.entities.embedded.shop.permissions

import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation.ShopReservationConfiguration

/**
 * Every flag and option is nullable, so null means "not provided" and is distinct from false; any
 * check on a flag must decide how to treat null. All properties except the last three reward flags
 * default to null, so only rewardReceipt, rewardRegular and happyHours must be passed on every
 * construction. Delivery price tiers are stored in the order received;
 * PreOrderDeliveryPriceComparator can sort them by threshold.
 */
data class ShopPermissions(
    val cashBack: Int? = null,
    val isBookingAllowed: Boolean? = null,
    val isPreOrderAllowed: Boolean? = null,
    val isDeliveryAllowed: Boolean? = null,
    val isTakeawayAllowed: Boolean? = null,
    val isInPlaceAllowed: Boolean? = null,
    val isOnlinePaymentAvailable: Boolean? = null,
    val preOrderPaymentOptions: ShopPreOrderPaymentOptions? = null,
    val preOrderDeliveryOptions: ShopPreOrderDeliveryOptions? = null,
    val preOrderDeliveryMinimalAmount: String? = null,
    val preOrderDeliveryPossiblePrices: List<ShopPreOrderDeliveryPrice>? = null,
    val preOrderAvailableWorkSchedule: List<ShopPreOrderSchedule>? = null,
    val reservationConfiguration: ShopReservationConfiguration? = null,
    val reservationWorkSchedule: List<ShopWorkSchedule>? = null,
    val rewardReceipt: Boolean?,
    val rewardRegular: Boolean?,
    val happyHours: Boolean?,
) {

    /** The shop takes pre-orders (the lists' card counter). */
    val orderingEnabled: Boolean?
        get() = isPreOrderAllowed

    companion object {

        /**
         * Takes all seventeen properties with no defaults and passes each by name, so every call
         * site must state every value, including nulls. A new property must be added to both the
         * constructor and this parameter list.
         */
        fun create(
            cashBack: Int?,
            isBookingAllowed: Boolean?,
            isPreOrderAllowed: Boolean?,
            isDeliveryAllowed: Boolean?,
            isTakeawayAllowed: Boolean?,
            isInPlaceAllowed: Boolean?,
            isOnlinePaymentAvailable: Boolean?,
            preOrderPaymentOptions: ShopPreOrderPaymentOptions?,
            preOrderDeliveryOptions: ShopPreOrderDeliveryOptions?,
            preOrderDeliveryMinimalAmount: String?,
            preOrderDeliveryPossiblePrices: List<ShopPreOrderDeliveryPrice>?,
            preOrderAvailableWorkSchedule: List<ShopPreOrderSchedule>?,
            reservationConfiguration: ShopReservationConfiguration?,
            reservationWorkSchedule: List<ShopWorkSchedule>?,
            rewardReceipt: Boolean?,
            rewardRegular: Boolean?,
            happyHours: Boolean?,
        ) = ShopPermissions(
            cashBack = cashBack,
            isBookingAllowed = isBookingAllowed,
            isPreOrderAllowed = isPreOrderAllowed,
            isDeliveryAllowed = isDeliveryAllowed,
            isTakeawayAllowed = isTakeawayAllowed,
            isInPlaceAllowed = isInPlaceAllowed,
            isOnlinePaymentAvailable = isOnlinePaymentAvailable,
            preOrderPaymentOptions = preOrderPaymentOptions,
            preOrderDeliveryOptions = preOrderDeliveryOptions,
            preOrderDeliveryMinimalAmount = preOrderDeliveryMinimalAmount,
            preOrderDeliveryPossiblePrices = preOrderDeliveryPossiblePrices,
            preOrderAvailableWorkSchedule = preOrderAvailableWorkSchedule,
            reservationConfiguration = reservationConfiguration,
            reservationWorkSchedule = reservationWorkSchedule,
            rewardReceipt = rewardReceipt,
            rewardRegular = rewardRegular,
            happyHours = happyHours,
        )
    }
}
