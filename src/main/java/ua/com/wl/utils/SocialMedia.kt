/*
 * Pairs each supported social or messaging app with its Android application package name and a
 * drawable resource id for its icon.
 */
package ua.com.wl.utils

import io.uployal.tride.R

enum class SocialMedia(val packageName: String, val icon: Int) {
    VIBER("com.viber.voip", R.drawable.ic_viber),
    TELEGRAM("org.telegram.messenger", R.drawable.ic_telegram),
    INSTAGRAM("com.instagram.android", R.drawable.ic_instagram_sm),
    WHATSAPP("com.whatsapp", R.drawable.ic_whatsapp),
    FACEBOOK_MESSENGER("com.facebook.orca", R.drawable.ic_facebook_messenger),
    FACEBOOK("com.facebook.katana", R.drawable.ic_facebook_sm)
}
