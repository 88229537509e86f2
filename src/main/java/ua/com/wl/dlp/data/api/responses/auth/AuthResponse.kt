/*
 * Reply for an auth check: whether the user is registered and by which registration way, plus the
 * inherited identification way.
 */
package ua.com.wl.dlp.data.api.responses.auth

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.embedded.auth.RegistrationWayEnum

class AuthResponse : IdentificationWayResponse() {

    @SerializedName("is_registered")
    var isRegistered: Boolean = false
        private set

    @SerializedName("registration_way")
    lateinit var registrationWay: RegistrationWayEnum
        private set

}
