package ua.com.wl.dlp.data.api.responses.shop.chain

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.shop.BaseShopChainResponse

/** One chain in full: the list's fields with the text about it. */
class ChainResponse(
    id: Int,
    name: String?,
    thumbImageUrl: String?,
    shops: List<BaseShopChainResponse>?,
    @SerializedName("about") val about: String?
) : BaseChainResponse<BaseShopChainResponse>(id, name, thumbImageUrl, shops)
