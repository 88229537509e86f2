/*
 * Base for replies whose type or status field means success only when it is exactly "OK",
 * case-sensitive.
 */
package ua.com.wl.dlp.data.api.responses

import com.google.gson.annotations.SerializedName

open class BaseResponse {
    @SerializedName("type", alternate = ["status"])
    private lateinit var type: String

    fun isOk(): Boolean {
        return type.equals("OK", ignoreCase = false)
    }
}
