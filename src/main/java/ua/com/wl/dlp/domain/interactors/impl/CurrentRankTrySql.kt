/*
 * Hands the current-rank DAO read, wrapped in CurrentRankQueryLambda, to impl.trySql and returns
 * whatever trySql yields.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank

internal class CurrentRankTrySql(
    private val impl: ConsumerInteractorImpl
) : suspend () -> Rank {

    override suspend operator fun invoke() =
        impl.trySql(CurrentRankQueryLambda(impl))

}
