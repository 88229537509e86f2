/*
 * Gson maps the server's text through @SerializedName, and any other status reads as null.
 */
package ua.com.wl.dlp.data.api.responses.embedded.charity

import com.google.gson.annotations.SerializedName

/** A social project's state: still collecting ([ACTIVE]) or over ([FINISHED]). */
enum class CharityStatusEnum {
    @SerializedName("ACTIVE")
    ACTIVE,

    @SerializedName("FINISHED")
    FINISHED
}
