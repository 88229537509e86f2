package ua.com.wl.dlp.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.entities.shop.City

/**
 * The app's local database. Room finds its implementation, [UployalDatabase_Impl] (written by
 * hand in the shape that Room's compiler generates), by name. Holds the tables of the DAOs built so
 * far: the cities.
 */
@Database(entities = [City::class], version = 1, exportSchema = false)
abstract class UployalDatabase : RoomDatabase() {

    abstract fun citiesDao(): CitiesDao

    companion object {
        /** The database file's name. */
        const val NAME = "uployal_database"
    }
}
