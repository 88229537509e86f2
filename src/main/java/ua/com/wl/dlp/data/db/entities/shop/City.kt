/*
 * Parcelable Room entity for a city, stored in the table named by TABLE_NAME.
 */
package ua.com.wl.dlp.data.db.entities.shop

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = City.TABLE_NAME)
@Parcelize
data class City(
    @PrimaryKey @ColumnInfo val id: Int,
    @ColumnInfo val name: String,
    @ColumnInfo val isNative: Boolean,
) : Parcelable {
    companion object {
        /**
         * Read by the Entity annotation above, so changing it changes the table name.
         */
        const val TABLE_NAME = "cities"
    }
}
