/*
 * Keeps paging state (a set of last-seen ids and a map from remote list key to next page number)
 * in one protobuf DataStore file read and written by PagingKeysSerializer. The pagingKeys property
 * blocks its caller on the IO dispatcher to read or replace the whole record. nextPage and
 * saveNextPage suspend and deal with a single entry of the page map. clearDataStore resets the
 * record. Each write goes through DataStore's updateData, which applies one transform at a time.
 */
package ua.com.wl.dlp.data.store.proto

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

class PagingKeysDataStore(private val context: Context) {

    /**
     * A missing file reads as the serializer's default instance.
     */
    private val Context.dataStore: DataStore<PagingKeysPrefs> by dataStore(
        fileName = "paging_keys_data_store.pb",
        serializer = PagingKeysSerializer
    )

    var pagingKeys: PagingKeysPrefs
        get() = runBlocking(Dispatchers.IO) {
            // first() takes the current stored snapshot and stops collecting.
            context.dataStore.data.first()
        }
        set(value) {
            runBlocking(Dispatchers.IO) {
                // Copies every id, then replaces the page map instead of merging it: clearing
                // first drops keys absent from value, e.g. stored {a:3, b:5} with value {a:4}
                // becomes {a:4}.
                context.dataStore.updateData { prefs ->
                    prefs.toBuilder().apply {
                        setLastFilterId(value.lastFilterId)
                        setLastTaskId(value.lastTaskId)
                        setLastProcessorId(value.lastProcessorId)
                        setLastTypeId(value.lastTypeId)
                        setLastStoreId(value.lastStoreId)
                        setLastModelId(value.lastModelId)
                        setLastSectionId(value.lastSectionId)
                        setLastEventTypeId(value.lastEventTypeId)
                        setLastRepairStageId(value.lastRepairStageId)
                        setLastDlpRequestTypeId(value.lastDlpRequestTypeId)
                        clearLastPageKeyMap()
                        putAllLastPageKeyMap(value.lastPageKeyMap)
                    }.build()
                }
            }
        }

    /** The next page of the remote list [key] (a remote mediator's), [initialPage] before any is kept. */
    suspend fun nextPage(key: String, initialPage: Int): Int = withContext(Dispatchers.IO) {
        // Reads the whole record through the blocking getter; with map {k:3}, key k gives 3 and
        // any other key gives initialPage.
        pagingKeys.lastPageKeyMap[key] ?: initialPage
    }

    /** Keeps [page] as the next page of the remote list [key]. */
    suspend fun saveNextPage(key: String, page: Int) = withContext(Dispatchers.IO) {
        // Merges one entry, so other keys stay and an existing value for key is overwritten.
        context.dataStore.updateData { prefs ->
            prefs.toBuilder().putAllLastPageKeyMap(mapOf(key to page)).build()
        }
        // Makes the function return Unit instead of the updated record.
        Unit
    }

    suspend fun clearDataStore() {
        // clear() resets every field, the page map included, to its default.
        context.dataStore.updateData {
            it.toBuilder().clear().build()
        }
    }

    companion object
}
