/*
 * Turns a nullable base response into its ok flag.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.BaseResponse

internal object IsOkMapper : (BaseResponse?) -> Boolean? {
    /**
     * A null response gives false, so the result is never null.
     */
    override fun invoke(response: BaseResponse?): Boolean? = response?.isOk() ?: false
}
