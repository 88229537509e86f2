/*
 * Fetches shop chains from the remote API, mirrors them into the local database and serves reads
 * from that database. Each network load goes through callApi, takes the response payload and, on
 * success, saves it through ChainsAssistant, or deletes local rows when the payload is null.
 * Paging pairs a database paging source filtered by city with ChainsRemoteMediator, which is
 * handed this interactor and the paging-key store. observeChain reads only the DAO, so callers see
 * whatever the loads have stored.
 */
package ua.com.wl.dlp.domain.interactors.internal.impl

import androidx.annotation.RestrictTo
import androidx.paging.Pager
import androidx.paging.PagingConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import ua.com.wl.dlp.data.api.ShopsApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ShopsDao
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.internal.ChainOrderBy
import ua.com.wl.dlp.domain.interactors.internal.ChainsInteractor
import ua.com.wl.dlp.domain.interactors.internal.assistants.ChainsAssistant
import ua.com.wl.dlp.domain.pagination.remote_mediators.shop.ChainsRemoteMediator

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
internal class ChainsInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val shopsApi: ShopsApiV2,
    private val database: UployalDatabase,
    private val pagingKeysStore: PagingKeysDataStore,
    private val businessDataStore: BusinessDataStore
) : UseCase(errorsMapper),
    ChainsInteractor {

    /**
     * Writes chains and shop pages into the same database that shopsDao reads from.
     */
    private val assistant = ChainsAssistant(database)

    override suspend fun loadChain(
        chainId: Int,
        geoPosition: String?
    ) = callApi({
        shopsApi.getShopChain(
            chainId = chainId,
            geoPosition = geoPosition
        )
    }, null).map { it?.payload }
        .onSuccessSuspend {
            // A successful call with a null payload deletes the cached chain, so observers of this
            // id stop seeing stale data.
            if (it != null) {
                assistant.saveChain(it)
            } else {
                shopsDao.removeChainById(chainId)
            }
        }

    /**
     * Blocks the calling thread until the IO work finishes, so calling it on the main thread
     * stalls the UI.
     */
    override fun isShopChainSupported() = runBlocking(Dispatchers.IO) {
        // Returns true only when the shops table is empty and the stored business has shop chains
        // enabled.
        shopsDao.isEmpty() && businessDataStore.business().isShopChainEnabled()
    }

    override suspend fun loadChains(
        cityId: Int?,
        isPending: Boolean?,
        geoPosition: String?,
        chainOrderBy: ChainOrderBy?,
        shopsOrderBy: ChainOrderBy?,
        pageNumber: Int,
        countPerPage: Int
    ) = callApi({
        // The same cityId is sent both as the chain city filter and as the shop city filter.
        shopsApi.getShopChains(
            cityId = cityId,
            shopCityId = cityId,
            geoPosition = geoPosition,
            pending = isPending,
            orderChainsBy = chainOrderBy?.value,
            orderStoresBy = shopsOrderBy?.value,
            page = pageNumber,
            size = countPerPage
        )
    }, null).map { it?.payload }
        .onSuccessSuspend {
            if (it != null) {
                assistant.saveShopsPage(it)
            } else {
                // A null payload clears every stored shop, not just the requested page or city.
                shopsDao.clearAllStores()
            }
        }

    /**
     * Room's paging source is invalidated by writes, so pages saved by the mediator show up here
     * without a manual refresh.
     */
    override fun chainsPagingData(
        cityId: Int,
        isPending: Boolean?,
        geoPosition: String?,
        chainOrderBy: ChainOrderBy?,
        shopsOrderBy: ChainOrderBy?,
        pageNumber: Int,
        config: PagingConfig
    ) = Pager(
        config = config,
        initialKey = null,
        remoteMediator = ChainsRemoteMediator(
            initialPage = pageNumber,
            cityId = cityId,
            isPending = isPending,
            geoPosition = geoPosition,
            chainOrderBy = chainOrderBy,
            shopsOrderBy = shopsOrderBy,
            interactor = this,
            pagingKeysStore = pagingKeysStore
        ),
        pagingSourceFactory = { shopsDao.pagingByCityId(cityId) }
    ).flow

    override suspend fun getChainDetails(id: Int) {
        loadChain(id, null)
    }

    override fun observeChain(
        id: Int
    ) = shopsDao.observeByChainId(id)

    /**
     * Asks the database for the DAO on each access instead of caching it.
     */
    val shopsDao: ShopsDao
        get() = database.shopsDao()
}
