/*
 * Room entity for a chain with a supplied id and nullable descriptive columns, plus two in-memory
 * fields kept out of the table.
 */
package ua.com.wl.dlp.data.db.entities.shop

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts

@Entity
data class Chain(
    @PrimaryKey(autoGenerate = false)
    val id: Int,
    val name: String? = null,
    val about: String? = null,
    val contacts: Contacts? = null,
    val thumbImageUrl: String? = null,
    val thumbPhotoUrl: String? = null,
    val thumbPhotoUrls: List<String>? = null,
    val isExistAvailableShops: Boolean? = null,
    val countAvailableShops: Int? = null,
) {
    companion object

    // Fields below will not be saved in database
    @Ignore
    var isDirty = false
    /**
     * Because isDirty and cachedIndex are declared in the body, the generated equals, hashCode and
     * copy ignore them, and a copy starts again at false and -1.
     */
    @Ignore
    var cachedIndex = -1

    /**
     * Lists only the constructor columns, so the two in-memory fields never appear in logs.
     */
    override fun toString(): String {
        return "Chain(" +
                "id=$id, " +
                "name=$name, " +
                "about=$about, " +
                "contacts=$contacts, " +
                "thumbImageUrl=$thumbImageUrl, " +
                "thumbPhotoUrl=$thumbPhotoUrl, " +
                "thumbPhotoUrls=$thumbPhotoUrls, " +
                "isExistAvailableShops=$isExistAvailableShops, " +
                "countAvailableShops=$countAvailableShops" +
                ")"
    }
}
