package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.LocationDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.ShopDetailPermissionsDto
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** One shop in full: its card's fields with the text about it, its photo and its contacts. */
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

/** The shop in full: the card's fields with its text, photo, contacts and reward permissions. */
fun ShopDetailResponse.toShopDetail(): Shop {
    val shop = toShop()
    return shop.copy(
        about = about,
        thumbPhotoUrl = thumbPhotoUrl,
        contacts = contacts?.let {
            Contacts(it.phone, it.site, it.facebook, it.instagram, email = it.email)
        },
        permissions = shop.permissions?.copy(
            preOrderDeliveryMinimalAmount = permissions?.preOrderDeliveryMinimalAmount,
            rewardReceipt = permissions?.rewardReceipt,
            rewardRegular = permissions?.rewardRegular,
            happyHours = permissions?.happyHours
        )
    )
}
