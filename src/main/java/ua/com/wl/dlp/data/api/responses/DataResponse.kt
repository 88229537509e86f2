/*
 * Status reply whose single payload is read from the results field and may be null.
 */
package ua.com.wl.dlp.data.api.responses

import com.google.gson.annotations.SerializedName

class DataResponse<T> : BaseResponse() {
    @SerializedName("results")
    val payload: T? = null
}
