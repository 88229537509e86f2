/*
 * Picks the feedback phone: the explicit phone wins, then the profile's phone, then null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal class ProfilePhoneProvider(private val phone: String?, private val profile: Profile?) : () -> String? {

    override fun invoke(): String? = phone ?: profile?.phone

}
