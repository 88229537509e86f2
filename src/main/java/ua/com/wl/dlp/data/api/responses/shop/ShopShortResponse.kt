/*
 * Reads one shop card from JSON. The type parameter P picks the permissions DTO the subtype
 * expects: the chain list's base one or the detail one. toShop turns any of them into the Shop
 * entity the database keeps. Because toShop accepts any P, list, chain and detail responses share
 * one mapping, and ShopDetailResponse.toShopDetail builds on its result.
 */
package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.LocationDto
import ua.com.wl.dlp.data.api.responses.embedded.another.toShopLocation
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.BaseShopPermissionsDto
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** One shop of a list: what its card shows, with the permissions of type [P]. */
open class ShopShortResponse<P : BaseShopPermissionsDto>(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("address") val address: String?,
    @SerializedName("schedule") val schedule: String?,
    @SerializedName("location") val location: LocationDto?,
    @SerializedName("thumb_logo") val thumbLogoUrl: String?,
    @SerializedName("distance") val distance: Float?,
    @SerializedName("is_pending") val isPending: Boolean?,
    @SerializedName("city_id") val cityId: Int?,
    @SerializedName("store_chain_id") val chainId: Int?,
    @SerializedName("permissions") val permissions: P?
)

/** The shop as the database keeps it. */
fun ShopShortResponse<*>.toShop(): Shop = Shop(
    id = id,
    name = name,
    address = address,
    location = location?.toShopLocation(),
    schedule = schedule,
    isPending = isPending,
    permissions = permissions?.let {
        /**
         * Copies only the flags that every permissions type shares. Rewards and happy hours are
         * set to null here and are filled only by toShopDetail, so a shop saved from a list card
         * has none.
         */
        ShopPermissions(
            cashBack = it.cashBack,
            isBookingAllowed = it.isBookingAllowed,
            isPreOrderAllowed = it.isPreOrderAllowed,
            isDeliveryAllowed = it.isDeliveryAllowed,
            isTakeawayAllowed = it.isTakeawayAllowed,
            isInPlaceAllowed = it.isInPlaceAllowed,
            isOnlinePaymentAvailable = it.isOnlinePaymentAvailable,
            rewardReceipt = null,
            rewardRegular = null,
            happyHours = null
        )
    },
    thumbLogoUrl = thumbLogoUrl,
    distance = distance
)
