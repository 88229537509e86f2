package ua.com.wl.dlp.data.api.responses.shop

import ua.com.wl.dlp.data.api.responses.embedded.another.LocationDto
import ua.com.wl.dlp.data.api.responses.embedded.shop.permissions.BaseShopPermissionsDto

/** A shop as a chain of the chains list holds it. */
class BaseShopChainResponse(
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
    permissions: BaseShopPermissionsDto?
) : ShopShortResponse<BaseShopPermissionsDto>(
    id, name, address, schedule, location, thumbLogoUrl, distance, isPending, cityId, chainId, permissions
)
