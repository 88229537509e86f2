/*
 * Fills in the hooks of AbsRemoteMediator for one rubric's offers, with the cache config passed to
 * the base class. canFetch can skip the first page, fetchPage loads through the offers interactor
 * and runs onStored, and the next page is kept in PagingKeysDataStore under pageKey.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import androidx.paging.ExperimentalPagingApi
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.db.dao.OffersDao
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig

/**
 * Loads the pages of a rubric's offers ([cityId]: for a SHOP source the shop's id) into the offers
 * table and the rubric's index. With the cache on, a rubric that already has stored offers is not
 * fetched again. [onStored] runs once a page with offers is stored.
 */
@ExperimentalPagingApi
internal class RubricOffersRemoteMediator(
    page: Int,
    cacheConfig: CacheConfig,
    private val offersDao: OffersDao,
    private val source: OffersSource,
    private val rubricId: Int,
    private val cityId: Int?,
    pageSize: Int,
    private val offersInteractor: OffersInteractorImpl,
    private val pagingKeysDataStore: PagingKeysDataStore,
    private val onStored: () -> Unit = {},
) : AbsRemoteMediator<PagedResponse<BaseOfferResponse>, BaseOfferResponse, Offer>(page, cacheConfig = cacheConfig) {

    private val initialPage = page
    // The key includes the source, rubric, city and page size, so changing any of them starts from
    // initialPage again. A null cityId appears as "null".
    private val pageKey = "rubric_offers:$source:$rubricId:$cityId:$pageSize"

    // Only the first page can be skipped, and only while the DAO already holds offers for
    // rubricId. For example, with initialPage 1 and offers stored, canFetch(1) is false and
    // canFetch(2) is true.
    override suspend fun canFetch(nextPage: Int, pageSize: Int): Boolean =
        nextPage != initialPage || !offersDao.hasRubricOffers(rubricId)

    // The city id and rubric id go to the interactor in that order, ahead of the page and size.
    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<BaseOfferResponse>> =
        offersInteractor.loadRubricOffersPage(source, cityId, rubricId, page, pageSize)
            .map { it ?: throw NoElementsException() }
            .onSuccess { if (it.items.isNotEmpty()) onStored() }

    override suspend fun onNextPage(nextPage: Int) = saveNextPage(nextPage)

    override suspend fun onNoNextKey() = saveNextPage(-1)

    override suspend fun getNextPage(): Int = pagingKeysDataStore.nextPage(pageKey, initialPage)

    private suspend fun saveNextPage(page: Int) = pagingKeysDataStore.saveNextPage(pageKey, page)
}
