package ua.com.wl.dlp.data.api.responses.shop.chain

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.shop.Chain

/** A chain of the chains list with its shops of type [S]. */
open class BaseChainResponse<S>(
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String?,
    @SerializedName("thumb_image") val thumbImageUrl: String?,
    @SerializedName("shops") val shops: List<S>?
)

/** The chain as the database keeps it. */
fun BaseChainResponse<*>.toChain(): Chain = Chain(
    id = id,
    name = name,
    thumbImageUrl = thumbImageUrl,
    isExistAvailableShops = !shops.isNullOrEmpty(),
    countAvailableShops = shops?.size
)
