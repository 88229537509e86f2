/*
 * Requests business info from the version-2 consumer API and returns the raw Retrofit response,
 * leaving its status and body unchecked.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse

internal suspend fun loadBusinessInfoCall(
        consumerApiV2: ConsumerApiV2
): Response<DataResponse<BusinessInfoResponse>> = consumerApiV2.getBusinessInfo()
