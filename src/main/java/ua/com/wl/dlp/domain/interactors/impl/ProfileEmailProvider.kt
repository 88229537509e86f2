/*
 * Picks the feedback email: the explicit email wins, then the profile's email, then null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal class ProfileEmailProvider(private val email: String?, private val profile: Profile?) : () -> String? {

    override fun invoke(): String? = email ?: profile?.email

}
