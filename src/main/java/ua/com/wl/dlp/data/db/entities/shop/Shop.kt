/*
 * Room entity for a shop whose id is supplied rather than generated. Constructor fields such as
 * location, contacts and permissions are saved with the row. Selection state and booking and
 * pre-order parameters live only in memory.
 */
package ua.com.wl.dlp.data.db.entities.shop

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import ua.com.wl.dlp.data.db.entities.embedded.shop.BookingParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.Contacts
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopPreOrderParams
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions

@Entity
data class Shop(
    @PrimaryKey(autoGenerate = false) val id: Int,
    val name: String? = null,
    val about: String? = null,
    val address: String? = null,
    val location: ShopLocation? = null,
    val schedule: String? = null,
    val contacts: Contacts? = null,
    val isPending: Boolean? = null,
    val permissions: ShopPermissions? = null,
    val thumbLogoUrl: String? = null,
    val thumbPhotoUrl: String? = null,
    val thumbPhotoUrls: List<String>? = null,
    val availableServices: List<String>? = null,
    val distance: Float? = null,
) {
    companion object

    // Fields below will not be saved in database
    @Ignore
    var isSelected = false
    /**
     * Body properties are outside the generated equals, hashCode and copy. Two shops that differ
     * only here compare equal, and a copy resets these fields to false, -1 and null.
     */
    @Ignore
    var selectedIndex = -1
    /**
     * This field is not persisted, so a shop read back from the database has null here until the
     * field is set again.
     */
    @Ignore
    var bookingParams: BookingParams? = null
    @Ignore
    var preOrderParams: ShopPreOrderParams? = null

    /**
     * Omits the four in-memory fields.
     */
    override fun toString(): String {
        return "Shop(" +
                "id=$id, " +
                "name=$name, " +
                "about=$about, " +
                "address=$address, " +
                "location=$location, " +
                "schedule=$schedule, " +
                "contacts=$contacts, " +
                "isPending=$isPending, " +
                "permissions=$permissions, " +
                "thumbLogoUrl=$thumbLogoUrl, " +
                "thumbPhotoUrl=$thumbPhotoUrl, " +
                "thumbPhotoUrls=$thumbPhotoUrls, " +
                "availableServices=$availableServices, " +
                "distance=$distance" +
                ")"
    }
}
