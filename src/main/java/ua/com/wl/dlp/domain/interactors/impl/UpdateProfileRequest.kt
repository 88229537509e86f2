/*
 * Submits the updated profile through consumerApiV2 and returns that call's result.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest

internal suspend fun ConsumerInteractorImpl.updateProfileRequest(
    updatedProfile: ProfileRequest
) = consumerApiV2.updateProfile(updatedProfile)
