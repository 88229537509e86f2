package ua.com.wl.dlp.data.store.proto

/**
 * Whether business info was saved: the store holds the default instance (no business id) until the
 * business info is loaded.
 */
fun isBusinessInfoFilled(businessInfo: BusinessInfoPrefs): Boolean = businessInfo.id != 0
