/*
 * Delegates each invocation to a new ProfileDaoQuery, returning the possibly null profile that
 * impl's DAO yields.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal class ProfileQueryLambda(
    private val impl: ConsumerInteractorImpl
) : suspend () -> Profile? {

    override suspend operator fun invoke() = ProfileDaoQuery(impl).invoke()

}
