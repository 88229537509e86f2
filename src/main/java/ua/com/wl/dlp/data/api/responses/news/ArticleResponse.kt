package ua.com.wl.dlp.data.api.responses.news

import com.google.gson.annotations.SerializedName

/** One article in full: what the list gives ([BaseArticleResponse]), its whole [text] and its [images]. */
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
    val text: String?,
    /** The article's pictures (their addresses), shown in a flipper; null when it has none. */
    @SerializedName("images")
    val images: List<String>?
)
