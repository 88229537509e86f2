/*
 * Fills a FeedbackRequest.Builder from the explicit inputs, falling back to the stored profile for
 * phone and email. Each field comes from a provider object that is created and invoked on the
 * spot.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.requests.consumer.feedback.FeedbackRequest
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile

internal class FeedbackRequestBuilderInit(
        private val phone: String?,
        private val profile: Profile?,
        private val email: String?,
        private val message: String?,
        private val interactor: ConsumerInteractorImpl,
        private val appVersion: String?
) : (FeedbackRequest.Builder) -> Unit {
    
    /**
     * The builder is changed in place and nothing is returned.
     */
    override fun invoke(builder: FeedbackRequest.Builder) {
        builder.phone = ProfilePhoneProvider(phone, profile)()
        builder.email = ProfileEmailProvider(email, profile)()
        builder.message = MessageProvider(message)()
        builder.appVersion = AppVersionProvider(interactor, appVersion)()
    }
    
}
