/*
 * Gson fills both fields reflectively, while the private setters stop app code from writing them.
 */
package ua.com.wl.dlp.data.api.responses.embedded.auth

import com.google.gson.annotations.SerializedName

/** How the server checks the phone: the kind of code it sends and the code's length. */
class IdentificationWay {
    /**
     * Reading this property before Gson has set it, for example when the key is absent, throws.
     */
    @SerializedName("verification_type")
    lateinit var verificationType: String
        private set

    @SerializedName("digit_number")
    var digitNumber: Int = 0
        private set
}
