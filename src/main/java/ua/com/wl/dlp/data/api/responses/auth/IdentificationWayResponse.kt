/*
 * Base reply carrying the identification way; its private setter means code outside this class
 * cannot change it.
 */
package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.auth.IdentificationWay

open class IdentificationWayResponse {
    @SerializedName("identification_way")
    lateinit var identificationWay: IdentificationWay
        private set
}
