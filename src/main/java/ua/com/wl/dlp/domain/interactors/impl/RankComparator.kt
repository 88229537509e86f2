/*
 * Orders ranks ascending by their order value using compareValues; equal orders compare as zero.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse

internal class RankComparator : Comparator<RankResponse> {

    override fun compare(a: RankResponse, b: RankResponse) = compareValues(a.order, b.order)

}
