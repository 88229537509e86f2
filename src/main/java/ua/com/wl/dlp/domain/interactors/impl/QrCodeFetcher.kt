/*
 * Suspending fetch of the consumer's QR code from the interactor's version-two consumer API,
 * returning the Retrofit response unchanged.
 */
package ua.com.wl.dlp.domain.interactors.impl

import retrofit2.Response
import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse

internal class QrCodeFetcher(

    private val interactor: ConsumerInteractorImpl

) : suspend () -> Response<DataResponse<QrCodeResponse>> {

    override suspend fun invoke() = interactor.consumerApiV2.getQrCode()

}
