/*
 * Declares the app's Room database: the entity classes whose tables it holds, its schema version
 * and one getter per DAO. Callers reach every table through these getters, and
 * UployalDatabase_Impl supplies them. Each entity listed in the annotation needs a matching table
 * in the implementation's createAllTables, dropAllTables, invalidation tracker and clearAllTables
 * lists. Otherwise that table is not created, watched or cleared. The version stays at 1, and the
 * implementation supplies no automatic migrations.
 */
package ua.com.wl.dlp.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import ua.com.wl.dlp.data.db.dao.CartDao
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.NotificationsDao
import ua.com.wl.dlp.data.db.dao.OffersDao
import ua.com.wl.dlp.data.db.dao.OrdersDao
import ua.com.wl.dlp.data.db.dao.PreOrdersDao
import ua.com.wl.dlp.data.db.dao.ProfileDao
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.data.db.dao.StoriesDao
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.history.notifications.Notification
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInFavourites
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInNovelties
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInPromos
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInRubric
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInSearch
import ua.com.wl.dlp.data.db.entities.orders.order.Order
import ua.com.wl.dlp.data.db.entities.pre_orders.LastPreOrder
import ua.com.wl.dlp.data.db.entities.shop.Cart
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.db.entities.shop.ShopChain
import ua.com.wl.dlp.data.db.entities.story.Story

/**
 * The app's local database. Room finds its implementation, [UployalDatabase_Impl] (written by
 * hand in the shape that Room's compiler generates), by name. Holds the tables of the DAOs built so
 * far: the cities, the consumer's profile, rank and stories, and their notifications, the offers and
 * their lists' order, the pre-order cart, the
 * consumer's last pre-orders and their orders.
 */
@Database(entities = [City::class, Profile::class, Rank::class, Notification::class, ShopChain::class, Story::class,
    Offer::class, IndexInNovelties::class, IndexInRubric::class, IndexInSearch::class, IndexInPromos::class,
    IndexInFavourites::class, Cart::class, LastPreOrder::class, Order::class], version = 1, exportSchema = false)
/**
 * Abstract because Room's implementation class overrides each DAO getter; that class builds every
 * DAO lazily, once per database instance.
 */
abstract class UployalDatabase : RoomDatabase() {

    /**
     * Returns the DAO for the cities table.
     */
    abstract fun citiesDao(): CitiesDao

    abstract fun consumerDao(): ConsumerDao

    abstract fun notificationsDao(): NotificationsDao

    /**
     * Returns the DAO for the shops tables.
     */
    abstract fun shopsDao(): ShopsDao

    abstract fun storiesDao(): StoriesDao

    /**
     * Returns the DAO for the offers table and their list indexes (novelties, rubric, search,
     * promos and favourites).
     */
    abstract fun offersDao(): OffersDao

    abstract fun profileDao(): ProfileDao

    /**
     * Returns the DAO for the pre-order cart, whose rows are keyed by shop and offer together.
     */
    abstract fun cartDao(): CartDao

    abstract fun preOrdersDao(): PreOrdersDao

    /**
     * Returns the DAO for the cached orders, which it keeps with their cachedIndex in the list.
     */
    abstract fun ordersDao(): OrdersDao

    companion object {
        /** The database file's name. */
        const val NAME = "uployal_database"
    }
}
