/*
 * Keeps three values in the preferences named auth_data_store: the access token, the refresh token
 * and a verified flag. Each setter writes one key, and clear empties the whole store at once.
 */
package ua.com.wl.dlp.data.store

import android.content.Context
import ua.com.wl.dlp.core.android.preferences.BasePreferences

/**
 * The consumer's session on this device: the access and refresh tokens from sign-in, sign-up or a
 * refresh, and whether the server last verified the access token.
 */
class AuthDataStore(context: Context) : BasePreferences(context, "auth_data_store") {

    fun getAccessToken(): String? = getString(TOKEN)

    fun getRefreshToken(): String? = getString(REFRESH_TOKEN)

    fun setToken(token: String?) = putString(TOKEN, token)

    fun setRefreshToken(refreshToken: String?) = putString(REFRESH_TOKEN, refreshToken)

    /**
     * A null flag is stored as false.
     */
    fun setVerified(verified: Boolean?) = putBoolean(VERIFIED, verified == true)

    /** Forgets the session. */
    fun clear() {
        // Removes all three keys, the flag included.
        preferences.edit().clear().apply()
    }

    private companion object {
        const val TOKEN = "token"
        const val REFRESH_TOKEN = "refresh_token"
        const val VERIFIED = "verified"
    }
}
