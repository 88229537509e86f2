package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse

/** The page that a successful answer carries; null for a failed or empty answer. */
internal fun <T> Response<DataResponse<PagedResponse<T>>>.toPaginatedEntities(): PagedResponse<T>? =
    if (isSuccessful) body()?.payload else null
