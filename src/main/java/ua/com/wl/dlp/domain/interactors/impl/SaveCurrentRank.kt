/*
 * Replaces the consumer's stored rank in one query call, then publishes a ranks event when the
 * outcome changed. The query yields a pair of the rank stored before and the rank after.
 * onSuccessSuspend reads both halves to pick an event, and map then drops the old rank, so callers
 * only get the new one.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents.RanksEvent.NoRankEvent
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents.RanksEvent.RankEvent

/**
 * Stores [rank] as the consumer's rank, with [nextRank]'s selection criteria as what the next rank
 * asks for, and gives back the stored row; no rank clears the stored one. Afterwards a RankEvent
 * tells of a rank whose id differs from the one stored before, a NoRankEvent of no rank.
 */
internal suspend fun ConsumerInteractorImpl.saveCurrentRank(
    rank: RankResponse?,
    nextRank: RankResponse?,
): Result<Rank?> = UseCase.callQuery(database) {
    // This read comes before any write, so the old rank outlives the delete or insert below and
    // can still be compared.
    val oldRank = consumerDao.getRank()
    if (rank == null) {
        consumerDao.deleteRank()
        oldRank to null
    } else {
        consumerDao.insertRank(
            Rank(
                id = rank.id,
                // The rank list gives no parent id.
                pid = null,
                name = rank.name,
                about = rank.about,
                thumbIcon = rank.thumbIcon,
                color = rank.color,
                // A consumer without a rank of their own keeps the one they work toward.
                isNextRank = !rank.isCurrent,
                isCurrentRank = rank.isCurrent,
                isPreviousRank = false,
                isReached = rank.isReached,
                permissions = rank.permissions,
                nextRankCriteria = nextRank?.selectionCriteria,
            )
        )
        // The new rank is what CurrentRankTrySql(this)() yields after the insert, not the Rank
        // built above, so the event compares against what the query returns.
        oldRank to CurrentRankTrySql(this)()
    }
}
    .onSuccessSuspend { (oldRank, newRank) ->
        when {
            // when takes one branch. A null rank gives NoRankEvent, even when nothing was stored
            // before. An id change, including from no rank to rank 7, gives RankEvent(7). The same
            // id publishes nothing.
            newRank == null -> publishRanksEvent(NoRankEvent)
            newRank.id != oldRank?.id -> publishRanksEvent(RankEvent(newRank.id))
        }
    }
    .map { (_, newRank) -> newRank }
