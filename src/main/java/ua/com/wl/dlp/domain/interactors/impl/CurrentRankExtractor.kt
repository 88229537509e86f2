/*
 * Returns the first element of a current/active rank pair, or null when the pair itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

internal object CurrentRankExtractor : (Pair<RankResponse?, RankResponse?>?) -> RankResponse? {

    override fun invoke(pair: Pair<RankResponse?, RankResponse?>?): RankResponse? = pair?.first
}
