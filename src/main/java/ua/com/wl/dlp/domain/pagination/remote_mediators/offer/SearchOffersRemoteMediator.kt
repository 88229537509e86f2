/*
 * Fills in the hooks of AbsRemoteMediator for offer search. fetchPage loads through the offers
 * interactor, and the next page is kept in PagingKeysDataStore under a key made from every filter.
 * A repeated search with the same filters picks up at the page saved for them.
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

/** Loads the pages of the offers found for [searchTerm] into the offers table and the search index. */
@ExperimentalPagingApi
internal class SearchOffersRemoteMediator(
    page: Int,
    private val offersSource: OffersSource,
    private val cityId: Int?,
    private val rubricId: Int?,
    private val categoryId: Int?,
    private val searchTerm: String?,
    private val offersInteractor: OffersInteractorImpl,
    private val pagingKeysDataStore: PagingKeysDataStore,
) : AbsRemoteMediator<PagedResponse<BaseOfferResponse>, BaseOfferResponse, Offer>(page) {

    private val initialPage = page
    /**
     * Unlike the other offer mediators, the page size is not part of the key. Each search term
     * gets its own key, so a saved page for one term does not carry over to another.
     */
    private val pageKey = "search_offers:$offersSource:$cityId:$rubricId:$categoryId:$searchTerm"

    override suspend fun fetchPage(page: Int, pageSize: Int): Result<PagedResponse<BaseOfferResponse>> =
        offersInteractor.loadSearchOffersPage(offersSource, cityId, rubricId ?: categoryId, searchTerm, page, pageSize)
            .map { it ?: throw NoElementsException() }

    /**
     * The next page from each loaded page is saved under pageKey, and -1 is saved when there is
     * none.
     */
    override suspend fun onNextPage(nextPage: Int) = saveNextPage(nextPage)

    override suspend fun onNoNextKey() = saveNextPage(-1)

    override suspend fun getNextPage(): Int = pagingKeysDataStore.nextPage(pageKey, initialPage)

    private suspend fun saveNextPage(page: Int) = pagingKeysDataStore.saveNextPage(pageKey, page)
}
