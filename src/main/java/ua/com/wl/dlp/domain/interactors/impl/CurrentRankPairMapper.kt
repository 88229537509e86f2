/*
 * Turns a page of ranks into a (current, active) pair and always wraps it in Result.Success, even
 * when the response or its items are null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.domain.Result

internal object CurrentRankPairMapper :
    (PagedResponse<RankResponse>?) -> Result<Pair<RankResponse?, RankResponse?>> {

    override fun invoke(
        response: PagedResponse<RankResponse>?
    ): Result<Pair<RankResponse?, RankResponse?>> {
        val items = response?.items
        val activeRank = items?.find { it.isActive }
        // The first item flagged current wins; if none is, the active rank fills both slots.
        val currentRank = items?.find { it.isCurrent } ?: activeRank
        return Result.Success(
            currentRank to activeRank
        )
    }
}
