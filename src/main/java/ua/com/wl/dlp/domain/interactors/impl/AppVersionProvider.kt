/*
 * Builds the feedback app-version text: a localized label from the interactor's context followed
 * by the given version.
 */
package ua.com.wl.dlp.domain.interactors.impl

import io.uployal.tride.R

internal class AppVersionProvider(
        private val interactor: ConsumerInteractorImpl,
        private val appVersion: String?
) : () -> String? {
    
    override fun invoke(): String? {
        // Kotlin's String plus appends a null appVersion as the literal text "null".
        return interactor.context.getString(R.string.dlp_feedback_app_version) + appVersion
    }
    
}
