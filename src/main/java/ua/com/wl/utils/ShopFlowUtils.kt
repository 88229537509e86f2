package ua.com.wl.utils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ua.com.wl.dlp.data.db.entities.shop.Shop

/** No shop: the flow of a list while no shop is current. */
fun emptyShopFlow(): Flow<Shop> = emptyFlow()
