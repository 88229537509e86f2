package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.runBlocking

/**
 * Keeps the business info that the app loads after sign-in ([BusinessInfoPrefs]) for the screens
 * that show or hide items by it; sign-out clears it.
 */
class BusinessDataStore(private val context: Context) {

    /**
     * Each instance of this class opens its own store on the file, so the graph makes only one
     * (a singleton): DataStore refuses a second store active on the same file.
     */
    private val Context.dataStore: DataStore<BusinessInfoPrefs> by dataStore(
        fileName = "business_data_store.pb",
        serializer = BusinessInfoSerializer
    )

    /** The stored business info, then each new value; the default instance until one is saved. */
    fun data(): Flow<BusinessInfoPrefs> = context.dataStore.data

    /** The stored business info (as [data]). */
    fun dataFlow(): Flow<BusinessInfoPrefs> = data()

    /** Replaces the stored business info; blocks the caller until it is written. */
    fun save(prefs: BusinessInfoPrefs) {
        runBlocking(Dispatchers.IO) {
            context.dataStore.updateData { prefs }
        }
    }

    /** Resets every field to its proto default. */
    suspend fun clear() {
        context.dataStore.updateData { BusinessInfoPrefs.getDefaultInstance() }
    }
}
