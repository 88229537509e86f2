/*
 * Gson model of an API error body that keeps only its type field.
 */
package ua.com.wl.dlp.data.api.errors

import com.google.gson.annotations.SerializedName

data class ApiError(@SerializedName(value = "type") private val type: String) {
    fun getType(): String = type
}
