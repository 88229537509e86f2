/*
 * Sends a list of integer IDs under the "items" key.
 */
package ua.com.wl.dlp.data.api.requests.history

import com.google.gson.annotations.SerializedName

data class NotificationsReadRequest(
        @SerializedName("items")
        val items: List<Int>
) {

    class Builder
}
