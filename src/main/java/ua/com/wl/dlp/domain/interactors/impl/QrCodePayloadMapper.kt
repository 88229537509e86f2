/*
 * Unwraps the QR code payload from a data response, giving null when the response itself is null.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse

internal object QrCodePayloadMapper : (DataResponse<QrCodeResponse>?) -> QrCodeResponse? {

    override fun invoke(response: DataResponse<QrCodeResponse>?) = response?.payload

}
