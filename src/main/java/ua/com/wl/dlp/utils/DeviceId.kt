package ua.com.wl.dlp.utils

import android.os.Build
import java.util.UUID

/**
 * An id of this device made from its build fields (maker, model, board, product), the same on every
 * call; it needs no Context.
 */
fun getDeviceId(): String = UUID.nameUUIDFromBytes(
    listOf(Build.MANUFACTURER, Build.BRAND, Build.MODEL, Build.DEVICE, Build.BOARD, Build.PRODUCT)
        .joinToString("/")
        .toByteArray()
).toString()
