/*
 * Reads the stored profile from impl's consumer DAO; the declared result is nullable, so no
 * profile is allowed.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal class ProfileDaoQuery(
    private val impl: ConsumerInteractorImpl
) : suspend () -> Profile? {

    override suspend operator fun invoke() = impl.consumerDao.getProfile()

}
