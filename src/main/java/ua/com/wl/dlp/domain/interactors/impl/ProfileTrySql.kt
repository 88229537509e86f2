/*
 * Passes the profile DAO read, wrapped in ProfileQueryLambda, to impl.trySql and returns its
 * nullable result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal class ProfileTrySql(
    private val impl: ConsumerInteractorImpl
) : suspend () -> Profile? {

    override suspend operator fun invoke() =
        impl.trySql(ProfileQueryLambda(impl))

}
