/*
 * Builds a suspend callback that sends device info only after a successful sign-up.
 */
package ua.com.wl.dlp.domain.interactors.impl

@Suppress("FunctionName")
internal fun SignUpAction(
    interactor: AuthInteractorImpl,
    appVersion: String
): suspend (Boolean) -> Unit = { isSuccess ->
    if (isSuccess) {
        interactor.callApi(interactor.deviceInfoCall(appVersion), null)
    }
}
