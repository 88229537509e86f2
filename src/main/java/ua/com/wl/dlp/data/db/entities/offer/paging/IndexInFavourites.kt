/*
 * Room entity that records an offer's position in the favourites response, one row per offer id.
 */
package ua.com.wl.dlp.data.db.entities.offer.paging

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class IndexInFavourites(
    @PrimaryKey
    val offerId: Int,
    val indexInResponse: Int,
) {
    companion object
}
