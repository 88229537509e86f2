package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.SignResponse

/** Unwraps the payload of the sign-up response. */
internal val SignUpPayloadExtractor: (DataResponse<SignResponse>?) -> SignResponse? = { it?.payload }
