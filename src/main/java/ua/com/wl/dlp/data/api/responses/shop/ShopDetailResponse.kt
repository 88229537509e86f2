/*
 * Turns a shop's detail response into the Shop entity in two steps. toShop builds the card's shop
 * with only the shared permission flags. toShopDetail then copies in the text, photos and
 * contacts, and fills the permissions' pre-order, reservation and reward parts from the detail
 * DTO. ShopContactsDto only carries the contacts from JSON into the Contacts entity. The types of
 * permissions and contacts differ between the server's DTOs and the database's embedded entities,
 * so every nested list is mapped item by item.
 */
package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.LocationDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.ShopDetailPermissionsDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.toPreOrderDeliveryOptions
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.pre_order.toPreOrderPaymentOptions
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopWorkSchedule
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.reservation.ShopReservationConfiguration
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderDeliveryPrice
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.pre_order.ShopPreOrderSchedule
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** One shop in full: its card's fields with the text about it, its photos and its contacts. */
class ShopDetailResponse(
    id: Int,
    name: String?,
    address: String?,
    schedule: String?,
    location: LocationDto?,
    thumbLogoUrl: String?,
    distance: Float?,
    isPending: Boolean?,
    cityId: Int?,
    chainId: Int?,
    permissions: ShopDetailPermissionsDto?,
    @SerializedName("about") val about: String?,
    @SerializedName("thumb_photo") val thumbPhotoUrl: String?,
    @SerializedName("thumb_photos") val thumbPhotoUrls: List<String>?,
    @SerializedName("contacts") val contacts: ShopContactsDto?
) : ShopShortResponse<ShopDetailPermissionsDto>(
    id, name, address, schedule, location, thumbLogoUrl, distance, isPending, cityId, chainId, permissions
)

/** A shop's phone, email and pages as the server sends them. */
class ShopContactsDto(
    @SerializedName("phone") val phone: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("site") val site: String?,
    @SerializedName("facebook") val facebook: String?,
    @SerializedName("instagram") val instagram: String?
)

/**
 * The shop in full: the card's fields with its text, photos, contacts, reward permissions and its
 * pre-order delivery prices, hours and payment methods.
 */
fun ShopDetailResponse.toShopDetail(): Shop {
    /**
     * Starts from the card's shop, whose permissions have rewards and happy hours set to null and
     * no pre-order or reservation details.
     */
    val shop = toShop()
    /**
     * Copies over only the detail fields. shop.permissions is null exactly when this response has
     * no permissions, so the permissions copy is skipped only when there is nothing to add.
     */
    return shop.copy(
        about = about,
        thumbPhotoUrl = thumbPhotoUrl,
        thumbPhotoUrls = thumbPhotoUrls,
        contacts = contacts?.let {
            // Contacts takes four values by position and email by name; the DTO lists email
            // second, so keep this order if either constructor changes.
            Contacts(it.phone, it.site, it.facebook, it.instagram, email = it.email)
        },
        permissions = shop.permissions?.copy(
            preOrderDeliveryMinimalAmount = permissions?.preOrderDeliveryMinimalAmount,
            preOrderDeliveryPossiblePrices = permissions?.preOrderDeliveryPossiblePrices?.map {
                // Each possible delivery price keeps its price and the order total it applies
                // from; the list keeps the server's order.
                ShopPreOrderDeliveryPrice(it.price, it.totalPriceFrom)
            },
            preOrderAvailableWorkSchedule = permissions?.preOrderAvailableWorkSchedule?.map {
                // Makes one pre-order schedule row per week day, with its opening and closing
                // times passed through unchanged.
                ShopPreOrderSchedule(it.weekDay, it.timeFrom, it.timeUntil)
            },
            // in the order the shops DAO stores them: in place, delivery, takeaway
            preOrderPaymentOptions = permissions?.preOrderPaymentOptions?.toPreOrderPaymentOptions(),
            // the days ahead and readiness of each way to get a pre-order, in the same order
            preOrderDeliveryOptions = permissions?.preOrderConfiguration?.toPreOrderDeliveryOptions(),
            // the hours and guests of its table reservations (the fields are absent where it takes none)
            reservationConfiguration = permissions?.reservationConfiguration?.let {
                // Passes the guest bounds, the shortest reservation time and the fully-reserved
                // flag through unchanged.
                ShopReservationConfiguration(it.minGuestsCount, it.maxGuestsCount, it.minReservationTime, it.fullyReserved)
            },
            reservationWorkSchedule = permissions?.reservationWorkSchedule?.map {
                // Maps the reservation hours per week day to the same ShopWorkSchedule shape the
                // shop's schedules use.
                ShopWorkSchedule(it.weekDay, it.timeFrom, it.timeUntil)
            },
            rewardReceipt = permissions?.rewardReceipt,
            rewardRegular = permissions?.rewardRegular,
            happyHours = permissions?.happyHours
        )
    )
}
