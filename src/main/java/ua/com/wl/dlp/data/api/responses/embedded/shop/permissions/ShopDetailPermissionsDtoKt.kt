/*
 * Converts a parsed shop detail permissions response into the ShopPermissions entity. Payment and
 * delivery options go through converter extensions, while price tiers, schedules and the
 * reservation configuration are copied field by field into entity objects. All results then go
 * either to create on an existing entity or to a newly constructed one.
 */
package ua.com.wl.dlp.data.api.responses.embedded.shop.permissions

import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.toPreOrderDeliveryOptions
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.toPreOrderPaymentOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation.ShopReservationConfiguration
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation.ShopReservationWorkSchedule

/**
 * Accepts a nullable existing entity and always returns a non-null one.
 */
fun ShopDetailPermissionsDto.toShopPermissions(shopPermissions: ShopPermissions?): ShopPermissions {
  // Each local below shadows the receiver property of the same name. Inside its own initializer
  // the name still means the DTO property, and after it the name means the converted value that
  // the return block passes on.
  val preOrderPaymentOptions = preOrderPaymentOptions.toPreOrderPaymentOptions()
  val preOrderDeliveryOptions = preOrderConfiguration.toPreOrderDeliveryOptions()
  // Tiers keep their list order, and totalPriceFrom becomes totalSumFrom. An empty list maps to an
  // empty list.
  val preOrderDeliveryPossiblePrices =
    preOrderDeliveryPossiblePrices.map { price ->
      ShopPreOrderDeliveryPrice(
        price = price.price,
        totalSumFrom = price.totalPriceFrom
      )
    }
  // weekDay is carried over as dayOfWeek, and both times are copied unchanged.
  val preOrderAvailableWorkSchedule =
    preOrderAvailableWorkSchedule.map { schedule ->
      ShopPreOrderSchedule(
        dayOfWeek = schedule.weekDay,
        timeFrom = schedule.timeFrom,
        timeUntil = schedule.timeUntil
      )
    }
  // The right-hand side reads the DTO's configuration, since the new local is not yet in scope
  // within its own initializer.
  val reservationConfiguration = ShopReservationConfiguration(
    minGuestsCount = reservationConfiguration.minGuestsCount,
    maxGuestsCount = reservationConfiguration.maxGuestsCount,
    minReservationTime = reservationConfiguration.minReservationTime,
    fullyReserved = reservationConfiguration.fullyReserved
  )
  // Uses the same field mapping as the pre-order schedule above, but builds reservation schedule
  // entities.
  val reservationWorkSchedule =
    reservationWorkSchedule.map { schedule ->
      ShopReservationWorkSchedule(
        dayOfWeek = schedule.weekDay,
        timeFrom = schedule.timeFrom,
        timeUntil = schedule.timeUntil
      )
    }

  // If shopPermissions is non-null, its create receives the values; if it is null, or create
  // yields null, a new ShopPermissions is built. Both argument lists are identical, so a new field
  // must be added to each. The reward flags are renamed here: rewardReceipt goes to revenue,
  // rewardRegular to bonus and happyHours to reward.
  return shopPermissions?.create(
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
    revenue = rewardReceipt,
    bonus = rewardRegular,
    reward = happyHours
  ) ?: ShopPermissions(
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
    revenue = rewardReceipt,
    bonus = rewardRegular,
    reward = happyHours
  )
}
