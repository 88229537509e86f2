/*
 * Fetches cities from the API into the Room database and exposes them as paged or observed flows.
 * loadCities is the write path: on success the response payload is written in one transaction. On
 * page 1 the stored cities are cleared first, either all of them when onlyUpdate is set or all but
 * the native city otherwise; the page is then handed to the assistant. getPagedCities builds a
 * Pager whose CitiesRemoteMediator receives this interactor and the paging keys store, while the
 * table paging source is chosen by query, then by cityId.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.annotation.RestrictTo
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.CitiesApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.shop.city.CityResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.CitiesDao
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.internal.CitiesInteractor
import ua.com.wl.dlp.domain.interactors.internal.assistants.CitiesAssistant
import ua.com.wl.dlp.domain.pagination.remote_mediators.shop.CitiesRemoteMediator

/** @suppress */
@RestrictTo(RestrictTo.Scope.LIBRARY)
@ExperimentalPagingApi
internal class CitiesInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val citiesApi: CitiesApiV2,
    private val database: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore

) : UseCase(errorsMapper), CitiesInteractor {

    /**
     * Built on the same database instance that this interactor wraps its queries and transactions
     * around.
     */
    private val assistant: CitiesAssistant = CitiesAssistant(database)

    /**
     * Read on every access, so each call asks the database for its DAO rather than holding one.
     */
    private val citiesDao: CitiesDao
        get() = database.citiesDao()


    /**
     * Gives null both when no native city is stored and when the wrapped query fails.
     */
    override suspend fun fetchNativeCity(): City? = callQuery(database) {
        trySql { citiesDao.getNativeCity() }
    }.getOrNull()

    override suspend fun loadCities(
        pageNumber: Int,
        countPerPage: Int,
        query: String?,
        setDefaultCity: Boolean,
        onlyUpdate: Boolean
    ): Result<PagedResponse<CityResponse>?> {
        // The API result keeps only its payload, which may be null, before anything is written.
        return callApi(
            apiCall = { citiesApi.getCities(pageNumber, countPerPage, query) },
            onError = null
        )
            .map { it?.payload }
            // One transaction for a first page's deletion and the page's writing: a list reading
            // the table sees the old or the new cities, never the kept city alone.
            .onSuccessSuspend { pagedResponseResource -> database.withTransaction {
                // A null payload ends the transaction with no deletion, so the stored cities stay
                // as they were.
                pagedResponseResource ?: return@withTransaction
                // the first page replaces the stored cities
                if (pagedResponseResource.pageNumber == 1) {
                    // For example, a refresh with onlyUpdate = true empties the whole table, and
                    // page 1's cities are then written.
                    if (onlyUpdate) {
                        callQuery(database) {
                            trySql { citiesDao.deleteAllCities() }
                        }
                    } else {
                        // Otherwise the consumer's current (native) city is kept while the others
                        // are deleted. Without a stored native city, nothing is deleted.
                        callQuery(database) {
                            trySql {
                                // Returning null from trySql skips the deletion entirely.
                                val current = citiesDao.getNativeCity() ?: return@trySql null
                                callUnsafeSelect { citiesDao.deleteAllCityExceptCurrent(current.id) }
                            }
                        }
                    }
                }
                assistant.processCitiesResponse(setDefaultCity, countPerPage, pagedResponseResource)
            } }
    }

    /**
     * A failed query and an empty table both yield an empty list.
     */
    private suspend fun fetchCities(): List<City> = callQuery(database) {
        trySql { callUnsafeSelect { citiesDao.getAllCities() } }
    }.getOrNull().orEmpty()


    @ExperimentalPagingApi
    override fun getPagedCities(
        onlyUpdate: Boolean,
        cityId: Int?,
        initialKey: Int,
        query: String?,
        config: PagingConfig

    ): Flow<PagingData<City>> {
        val cityRemoteMediator = CitiesRemoteMediator(
            initialKey,
            query,
            onlyUpdate,
            this,
            pagingKeysStore
        )

        // initialKey is the mediator's first server page; the paging source reads the table from
        // its start.
        return Pager(
            config = config,
            remoteMediator = cityRemoteMediator,
            pagingSourceFactory = {
                when {
                    // A non-null query takes precedence, so cityId is ignored whenever a query is
                    // given.
                    query != null ->  citiesDao.pagingSourceByQuery(query)
                    cityId == null -> citiesDao.pagingSource()
                    else -> citiesDao.pagingSourceById(cityId)
                }
            }
        ).flow
    }

    override fun observeCities(): Flow<List<City>> {
        return citiesDao.observeCities()
    }

    /**
     * Calls the DAO directly, without the callQuery and trySql wrapping used by the other reads.
     */
    override suspend fun getCityById(cityId: Int): City? = citiesDao.getCityById(cityId)
}
