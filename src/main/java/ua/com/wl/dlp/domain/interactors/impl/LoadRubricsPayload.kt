/*
 * Unwraps paged offer rubrics from a data response; a null response or null payload yields null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.OffersRubricResponse

internal object LoadRubricsPayload {
    operator fun invoke(
        response: DataResponse<PagedResponse<OffersRubricResponse>>?
    ): PagedResponse<OffersRubricResponse>? = response?.payload
}
