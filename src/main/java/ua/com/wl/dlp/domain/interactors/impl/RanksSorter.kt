/*
 * Returns a new list of the held ranks sorted ascending by order; the sort is stable and the
 * source list is untouched.
 */
package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.CoroutineScope
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

internal class RanksSorter(

    private val ranks: List<RankResponse>

) : suspend (CoroutineScope) -> List<RankResponse> {

    override suspend fun invoke(scope: CoroutineScope) = ranks.sortedBy { it.order }

}
