/*
 * Calls the version-2 consumer API for the profile and returns the raw Retrofit response
 * unchanged.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse

internal suspend fun ConsumerInteractorImpl.requestProfile(): Response<DataResponse<ProfileResponse>> =
    consumerApiV2.getProfile()
