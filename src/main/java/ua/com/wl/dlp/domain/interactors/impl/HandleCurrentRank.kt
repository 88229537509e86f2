/*
 * Hands the current rank and the active rank's selection criteria to rankAssistant, in the
 * (current, active) order that CurrentRankPairMapper builds.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria

internal suspend fun ConsumerInteractorImpl.handleCurrentRank(
    pair: Pair<RankResponse?, RankResponse?>?
) {
    val currentRank = pair?.first
    val activeRank = pair?.second
    // The current rank gets the active rank's name, falling back to its own name. Each range in
    // the active rank's criteria is flattened into from/to arguments, and any missing range
    // becomes two nulls. With no active rank, the criteria argument is null.
    rankAssistant.processRankResponse(
        currentRank?.withName(activeRank?.name ?: currentRank.name),
        activeRank?.selectionCriteria?.let { criteria ->
            RankSelectionCriteria(
                criteria.points?.from,
                criteria.points?.to,
                criteria.flags?.from,
                criteria.flags?.to,
                criteria.others?.from,
                criteria.others?.to,
                criteria.bonusesPercent?.from,
                criteria.bonusesPercent?.to,
                criteria.level?.from,
                criteria.level?.to,
                criteria.turnover?.from,
                criteria.turnover?.to,
                criteria.name?.from,
                criteria.name?.to,
                criteria.period?.from,
                criteria.period?.to,
                criteria.first?.from,
                criteria.first?.to,
                criteria.second?.from,
                criteria.second?.to
            )
        }
    )
}
