package ua.com.wl.dlp.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.NotificationsDao
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.data.db.dao.StoriesDao
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.history.notifications.Notification
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.data.db.entities.story.Story

/**
 * The app's local database. Room finds its implementation, [UployalDatabase_Impl] (written by
 * hand in the shape that Room's compiler generates), by name. Holds the tables of the DAOs built so
 * far: the cities, the consumer's profile, rank and stories, and their notifications.
 */
@Database(entities = [City::class, Profile::class, Rank::class, Notification::class, ShopChain::class, Story::class], version = 1, exportSchema = false)
abstract class UployalDatabase : RoomDatabase() {

    abstract fun citiesDao(): CitiesDao

    abstract fun consumerDao(): ConsumerDao

    abstract fun notificationsDao(): NotificationsDao

    abstract fun shopsDao(): ShopsDao

    abstract fun storiesDao(): StoriesDao

    companion object {
        /** The database file's name. */
        const val NAME = "uployal_database"
    }
}
