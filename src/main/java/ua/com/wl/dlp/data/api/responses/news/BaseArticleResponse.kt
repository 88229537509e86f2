package ua.com.wl.dlp.data.api.responses.news

import com.google.gson.annotations.SerializedName

/**
 * One article of the news feed as the list gives it: its title ([name]), short text ([about]) and
 * picture ([imageUrl], null when it has none). Gson ignores Kotlin nullability, so a missing
 * "about" still leaves null here.
 */
data class BaseArticleResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("about")
    val about: String,
    @SerializedName("image")
    val imageUrl: String?
)
