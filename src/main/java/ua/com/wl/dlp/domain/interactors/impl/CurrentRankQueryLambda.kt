/*
 * Delegates each invocation to a newly built CurrentRankDaoQuery, so the rank still comes from
 * impl's DAO.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank

internal class CurrentRankQueryLambda(
    private val impl: ConsumerInteractorImpl
) : suspend () -> Rank {

    override suspend operator fun invoke() = CurrentRankDaoQuery(impl).invoke()

}
