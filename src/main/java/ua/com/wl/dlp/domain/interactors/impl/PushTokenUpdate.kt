package ua.com.wl.dlp.domain.interactors.impl

/** The user fields that carry the device's Firebase messaging [token]. */
internal fun pushTokenUpdate(token: String): Map<String, String> = mapOf("firebase_token" to token)
