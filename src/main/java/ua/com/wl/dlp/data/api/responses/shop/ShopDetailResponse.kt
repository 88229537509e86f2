package ua.com.wl.dlp.data.api.responses.shop

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.another.LocationDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.BaseShopPermissionsDto

/** One shop in full: its card's fields with the text about it and its photo. */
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
    permissions: BaseShopPermissionsDto?,
    @SerializedName("about") val about: String?,
    @SerializedName("thumb_photo") val thumbPhotoUrl: String?
) : ShopShortResponse<BaseShopPermissionsDto>(
    id, name, address, schedule, location, thumbLogoUrl, distance, isPending, cityId, chainId, permissions
)
