/*
 * Takes the IdentificationWayResponse payload out of a DataResponse through a safe call, so a null
 * response gives null rather than throwing.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.DataResponse
import ua.com.wl.dlp.data.api.responses.auth.IdentificationWayResponse

// SendValidationCode result extraction
internal object SendValidationCodeExtractor : (DataResponse<IdentificationWayResponse>?) -> IdentificationWayResponse? {

    override fun invoke(dataResponse: DataResponse<IdentificationWayResponse>?): IdentificationWayResponse? =
        dataResponse?.payload
}
