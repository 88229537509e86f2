package ua.com.wl.dlp.data.api.responses.consumer.rank

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria

/**
 * One rank of the loyalty programme as the server gives it to the signed-in consumer: its place in
 * the ranks' [order], whether the consumer holds it ([isCurrent]), works toward it now ([isActive])
 * or has reached it, what it allows, and what it asks for with the consumer's current values.
 * Gson leaves an absent flag false and an absent value null.
 */
class RankResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("about")
    val about: String?,
    @SerializedName("thumb_icon")
    val thumbIcon: String?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("is_current")
    val isCurrent: Boolean,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("is_reached")
    val isReached: Boolean?,
    @SerializedName("permissions")
    val permissions: RankPermissions?,
    @SerializedName("selection_criteria")
    val selectionCriteria: RankSelectionCriteria?,
) {
    /** The rank's place in the ranks' order (0 where the server gives none). */
    val place: Int get() = order ?: 0

    /** Whether this is the rank the consumer works toward now: the server's [isActive]. */
    val isNextToReach: Boolean get() = isActive

    /** Set on the ranks list: the consumer's current rank, shown highlighted. */
    @Transient
    var isHighlighted: Boolean = false

    /** Set on the ranks list: a rank below the one the consumer works toward. */
    @Transient
    var isPassed: Boolean = false
}
