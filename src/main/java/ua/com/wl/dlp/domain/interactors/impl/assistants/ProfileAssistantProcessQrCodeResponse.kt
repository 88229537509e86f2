/*
 * Copies only the blocked flag and QR code onto the stored profile, saves it and reports the
 * change. It does nothing if no profile is stored.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse

internal suspend fun ProfileAssistant.processQrCodeResponseBody(qrCodeResponse: QrCodeResponse) {
    val oldProfile = consumerDao().getProfile() ?: return
    val profile = oldProfile.copy(
        isBlocked = qrCodeResponse.isConsumerBlocked,
        qrCode = qrCodeResponse.qrCode
    )
    consumerDao().insertProfile(profile)
    applyProfileChanges(newProfile = profile, oldProfile = oldProfile)
}
