package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Query

/** The stored profile's values that other interactors read. */
@Dao
interface ProfileDao {

    /** The consumer's city, or null without a stored profile. */
    @Query("SELECT city_id FROM profile LIMIT 1")
    suspend fun getCityId(): Int?
}
