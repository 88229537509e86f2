/*
 * Holds the full set of shop permissions from a shop detail response. It adds to the base flags
 * the nested pre-order and reservation parts and the reward flags, which the toShopPermissions
 * extension then turns into the ShopPermissions entity.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryOptionsDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.ShopPreOrderPaymentOptionsDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.ShopPreOrderScheduleDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.delivery.ShopPreOrderDeliveryPriceDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.reservation.ShopReservationConfigurationDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.reservation.ShopReservationWorkScheduleDto

/**
 * Gson has no no-arg constructor to call for this class, so it builds instances without running
 * any constructor. The property initializers here and in the base class therefore never run.
 */
class ShopDetailPermissionsDto(

    @SerializedName("pre_order_work_schedule")
    val preOrderAvailableWorkSchedule: List<ShopPreOrderScheduleDto>,

    @SerializedName("pre_order_configuration")
    val preOrderConfiguration: ShopPreOrderDeliveryOptionsDto,

    @SerializedName("delivery_prices")
    val preOrderDeliveryPossiblePrices: List<ShopPreOrderDeliveryPriceDto>,

    @SerializedName("delivery_payment")
    val preOrderPaymentOptions: ShopPreOrderPaymentOptionsDto,

    @SerializedName("reservation_configuration")
    val reservationConfiguration: ShopReservationConfigurationDto,

    @SerializedName("reservation_work_schedule")
    val reservationWorkSchedule: List<ShopReservationWorkScheduleDto>
) : BaseShopPermissionsDto() {

    /**
     * An absent key still reads as false, because this initializer equals the JVM default. A
     * non-default initializer such as true would not take effect for parsed objects.
     */
    @SerializedName("happy_hours")
    val happyHours: Boolean = false

    /**
     * Kept as nullable text, so a missing key yields null and the value is passed on to the entity
     * without being parsed.
     */
    @SerializedName("delivery_minimal_sum")
    val preOrderDeliveryMinimalAmount: String? = null

    /**
     * Mapped to the entity's revenue field by toShopPermissions.
     */
    @SerializedName("reward_receipt")
    val rewardReceipt: Boolean = false

    /**
     * Mapped to the entity's bonus field by toShopPermissions, while happyHours goes to reward.
     */
    @SerializedName("reward_regular")
    val rewardRegular: Boolean = false
}
