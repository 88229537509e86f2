/*
 * Fills in the fetching and next-page hooks of AbsRemoteMediator for novelty offers. fetchPage
 * loads through the offers interactor, and the other overrides read and write the next page in
 * PagingKeysDataStore under pageKey. Because the key is built from the source, the id and the page
 * size, a mediator made again with the same values picks up at the page saved before.
 */
package ua.com.wl.dlp.domain.pagination.remote_mediators.offer

import androidx.paging.ExperimentalPagingApi
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.OffersInteractorImpl
import ua.com.wl.dlp.domain.pagination.remote_mediators.AbsRemoteMediator

/**
 * Loads the novelty pages of [offersSource] ([sourceId]: its shop or chain) into the offers table
 * and the novelty index, [pagesCount] pages at most (-1: all). The next page is kept in the paging
 * keys store under a key of this source and city.
 */
@ExperimentalPagingApi
internal class NoveltyOffersRemoteMediator(
    page: Int,
    pageSize: Int,
    private val offersSource: OffersSource,
    cityId: Int?,
    private val offersInteractor: OffersInteractorImpl,
    private val pagingKeysDataStore: PagingKeysDataStore,
    private val sourceId: Int? = null,
    pagesCount: Int = -1,
) : AbsRemoteMediator<PagedResponse<BaseOfferResponse>, BaseOfferResponse, Offer>(page, pagesCount) {

    /**
     * Kept because the constructor's page is only passed on to the base class. It is the fallback
     * in getNextPage.
     */
    private val initialPage = page
    /**
     * With no sourceId, the city id takes its place, and a null city appears as "null". For
     * example, sourceId 5 with pageSize 20 gives a key ending in ":5:20".
     */
    private val pageKey = "novelty_offers:$offersSource:${sourceId ?: cityId}:$pageSize"

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<BaseOfferResponse>> =
        offersInteractor.loadNoveltyOffersPage(offersSource, sourceId, page, pageSize)
            .map { it ?: throw NoElementsException() }

    override suspend fun onNextPage(nextPage: Int) = saveNextPage(nextPage)

    /**
     * -1 is saved as the marker for no next page.
     */
    override suspend fun onNoNextKey() = saveNextPage(-1)

    /**
     * initialPage is passed as the fallback page for this key.
     */
    override suspend fun getNextPage(): Int = pagingKeysDataStore.nextPage(pageKey, initialPage)

    private suspend fun saveNextPage(page: Int) = pagingKeysDataStore.saveNextPage(pageKey, page)
}
