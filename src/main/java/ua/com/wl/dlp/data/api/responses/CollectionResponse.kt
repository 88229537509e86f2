/*
 * Holds a list of items read from either a data or a results field.
 */
package ua.com.wl.dlp.data.api.responses

import com.google.gson.annotations.SerializedName

open class CollectionResponse<T>(@SerializedName("data", alternate = ["results"]) val items: List<T>)
