package ua.com.wl.dlp.domain.interactors.impl

import kotlinx.coroutines.CoroutineScope

/**
 * Clears the database (only when [clearDatabase] is set), then the auth,
 * business and paging keys data stores.
 */
internal fun AuthInteractorImpl.clearStoredData(
    clearDatabase: Boolean
): suspend CoroutineScope.() -> Unit = {
    if (clearDatabase) {
        // The database is wiped only on request; the three data stores below are cleared in every
        // case.
        database.clearAllTables()
    }
    authDataStore.clear()
    businessDataStore.clear()
    pagingKeysDataStore.clearDataStore()
}
