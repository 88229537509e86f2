/*
 * Saves a profile through the interactor's profile assistant; a null profile skips the save and
 * just returns Unit.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse

internal class ProfileSaver(

    private val interactor: ConsumerInteractorImpl

) : suspend (ProfileResponse?) -> Unit {

    override suspend fun invoke(response: ProfileResponse?) = response?.let { interactor.profileAssistant.saveProfile(it) } ?: Unit

}
