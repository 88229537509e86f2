package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.BaseResponse

/**
 * Reads the OK flag of the sign-out response; a missing response counts
 * as not OK.
 */
internal val IsOkExtractor: (BaseResponse?) -> Boolean? = { response ->
    response?.isOk() ?: false
}
