/*
 * Suspend function object that reads the current rank from impl's consumer DAO each time it is
 * invoked.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank

internal class CurrentRankDaoQuery(
    private val impl: ConsumerInteractorImpl
) : suspend () -> Rank {

    override suspend operator fun invoke() = impl.consumerDao.getCurrentRank()

}
