/*
 * Stores the server's cities by id and reads them back one by one, as a full list, as a flow or as
 * paging sources. setNativeCity rewrites the isNative flag of every row at once, so an id that
 * matches no row leaves no city native.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.shop.City

/**
 * The cities that the server listed, as the cities interactor keeps them. The native city (at most
 * one row with isNative set) is the consumer's own city; lists are ordered by name.
 */
@Dao
interface CitiesDao {

    /**
     * EXISTS yields 1 or 0, so an unknown id gives false.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM ${City.TABLE_NAME} WHERE id = :id)")
    suspend fun containsCity(id: Int): Boolean

    @Query("SELECT * FROM ${City.TABLE_NAME} WHERE id = :id")
    suspend fun getCityById(id: Int): City?

    @Query("SELECT * FROM ${City.TABLE_NAME} WHERE isNative = 1 LIMIT 1")
    suspend fun getNativeCity(): City?

    @Query("SELECT * FROM ${City.TABLE_NAME} ORDER BY name")
    suspend fun getAllCities(): List<City>

    /**
     * A stored city with the same id is replaced whole, isNative included, so writing the native
     * city with the flag off clears it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCity(city: City)

    /**
     * Matches by id and writes nothing when no row has it.
     */
    @Update
    suspend fun updateCity(city: City)

    /** Makes the city with [id] the native one and every other city not native. */
    @Query("UPDATE ${City.TABLE_NAME} SET isNative = (id = :id)")
    suspend fun setNativeCity(id: Int): Int

    @Query("DELETE FROM ${City.TABLE_NAME}")
    suspend fun deleteAllCities(): Int

    /**
     * Keeps only the row with id and returns how many rows went, e.g. cities 1, 2, 3 and id 2 give
     * 2; an unknown id empties the table.
     */
    @Query("DELETE FROM ${City.TABLE_NAME} WHERE id != :id")
    suspend fun deleteAllCityExceptCurrent(id: Int): Int

    @Query("SELECT * FROM ${City.TABLE_NAME} ORDER BY name")
    fun observeCities(): Flow<List<City>>

    @Query("SELECT * FROM ${City.TABLE_NAME} ORDER BY name")
    fun pagingSource(): PagingSource<Int, City>

    /** Every city, the one with [cityId] first. */
    @Query("SELECT * FROM ${City.TABLE_NAME} ORDER BY id = :cityId DESC, name")
    fun pagingSourceById(cityId: Int): PagingSource<Int, City>

    /** The cities whose name contains [query]. */
    @Query("SELECT * FROM ${City.TABLE_NAME} WHERE name LIKE '%' || :query || '%' ORDER BY name")
    fun pagingSourceByQuery(query: String): PagingSource<Int, City>
}
