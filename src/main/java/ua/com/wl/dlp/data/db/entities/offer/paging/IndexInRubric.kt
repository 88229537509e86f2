/*
 * Room entity for an offer's position within a rubric's response, keyed by its own id, so one
 * offer can have rows in several rubrics.
 */
package ua.com.wl.dlp.data.db.entities.offer.paging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IndexInRubric(
    @PrimaryKey val id: Long,
    val offerId: Int,
    val rubricId: Int,
    val indexInResponse: Int,
) {
    companion object
}
