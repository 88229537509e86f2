package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

/** The marked ranks in the order that the ranks screen lists them: by their place. */
internal fun prepareRanks(ranks: List<RankResponse>): List<RankResponse> = ranks.sortedBy { it.place }
