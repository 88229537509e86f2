/*
 * Saves a non-null updated profile through the profile assistant; a null profile is skipped and
 * the call yields null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse

internal suspend fun ConsumerInteractorImpl.handleUpdatedProfile(
        profileResponse: ProfileResponse?
) = profileResponse?.run {
    profileAssistant.saveProfile(this)
}
