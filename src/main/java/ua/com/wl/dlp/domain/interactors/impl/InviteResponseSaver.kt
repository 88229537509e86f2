/*
 * Suspend consumer that passes an invite response to impl's profile assistant for handling; a null
 * response makes the call return without doing anything.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse

internal class InviteResponseSaver(
    private val impl: ConsumerInteractorImpl
) : suspend (InviteResponse?) -> Unit {

    override suspend operator fun invoke(response: InviteResponse?) {
        if (response != null) {
            impl.profileAssistant.handleInviteResponse(response)
        }
    }

}
