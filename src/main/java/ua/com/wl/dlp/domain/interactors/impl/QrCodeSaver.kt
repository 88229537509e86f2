/*
 * Saves a QR code through the interactor's profile assistant; a null QR code skips the save and
 * returns Unit.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse

internal class QrCodeSaver(

    private val interactor: ConsumerInteractorImpl

) : suspend (QrCodeResponse?) -> Unit {

    override suspend fun invoke(response: QrCodeResponse?) = response?.let { interactor.profileAssistant.saveQrCode(it) } ?: Unit

}
