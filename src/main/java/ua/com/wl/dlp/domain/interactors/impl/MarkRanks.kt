/*
 * Flags a paged list of ranks before display. Ranks sharing the current rank's place are
 * highlighted, and ranks placed before the next rank to reach are marked passed. The list is then
 * prepared on the IO dispatcher and wrapped in a success.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.withContext
import ua.com.wl.dlp.core.extensions.ioDispatcher
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.api.ApiException

internal suspend fun markRanks(response: PagedResponse<RankResponse>?): Result<PagedResponse<RankResponse>> {
    // A null response or a null item list yields a failure with an ApiException.
    val ranks = response?.items
            ?: return Result.Failure(ApiException())

    // The sorted copy is only used to find the current rank; the flags are set on the original
    // list.
    val sorted = ranks.sortedBy { it.place }

    // Every rank sharing the current rank's place gets highlighted
    val currentPlace = sorted.firstOrNull { it.isCurrent }?.place ?: -1
    if (currentPlace > -1) {
        ranks.forEach { if (it.place == currentPlace) it.isHighlighted = true }
    }

    // Every rank below the next rank to reach counts as passed
    val nextPlace = ranks.firstOrNull(RankResponse::isNextToReach)?.place ?: -1
    // A place of -1 means no next rank, so nothing is marked passed. For example, a next place of
    // 3 marks places 1 and 2.
    if (nextPlace > -1) {
        ranks.forEach { if (it.place < nextPlace) it.isPassed = true }
    }

    val processed = withContext(ioDispatcher) { prepareRanks(ranks) }
    return Result.Success(response.withItems(processed))
}
