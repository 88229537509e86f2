/*
 * Declares city storage access, restricted to the library group, keyed by Int id, with cities
 * typed only as Any.
 */
package ua.com.wl.dlp.data.db.dao.internal.city

import androidx.annotation.RestrictTo
import kotlinx.coroutines.flow.Flow

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
interface NativeCityDao {

    suspend fun getCityById(id: Int): Any?

    suspend fun loadCities(): List<Any>

    fun observeCities(): Flow<List<Any>>

    suspend fun deleteAll()

    suspend fun removeCity(id: Int)
}
