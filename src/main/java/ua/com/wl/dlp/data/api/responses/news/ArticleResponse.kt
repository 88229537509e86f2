package ua.com.wl.dlp.data.api.responses.news

import com.google.gson.annotations.SerializedName

/** One article in full: what the list gives ([BaseArticleResponse]) and its whole [text]. */
data class ArticleResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String?,
    @SerializedName("about")
    val about: String,
    @SerializedName("image")
    val imageUrl: String?,
    @SerializedName("text")
    val text: String?
)
