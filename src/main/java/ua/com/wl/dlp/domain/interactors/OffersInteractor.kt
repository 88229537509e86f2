/*
 * Two kinds of offer access. One kind works on Offer rows in the local database, exposed as flows
 * and kept up to date by fetches. The other kind loads DTO lists straight from the server, wrapped
 * in a Result. fetchOffer, collectBonuses and the favourites calls change the stored offer, which
 * observeOffer then emits again. OffersSource picks whose offers a list holds, and the source id
 * stands for a shop or a chain as that enum defines.
 */
package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.interactors.impl.NoveltyOfferDto
import ua.com.wl.dlp.domain.interactors.impl.OfferStatus
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferDto
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferExtendedDto
import ua.com.wl.dlp.domain.interactors.impl.RubricDto
import ua.com.wl.dlp.domain.interactors.impl.UserBalanceDto
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig

/** The offers: their lists (novelties, a rubric's, the search), one offer, its bonuses. */
interface OffersInteractor {

    /**
     * Takes a CacheConfig for the stored copy as well as a PagingConfig; rubricId is required here
     * but nullable in the search.
     */
    fun offersPagingData(
        source: OffersSource,
        rubricId: Int,
        cityId: Int?,
        pageSize: Int,
        page: Int,
        cacheConfig: CacheConfig,
        pagingConfig: PagingConfig
    ): Flow<PagingData<Offer>>

    /**
     * The flow may emit null, so collectors must handle an offer without a status.
     */
    fun observeOfferStatus(offerId: Int): Flow<OfferStatus?>

    /**
     * The Result holds a non-null list, so an empty page arrives as an empty list rather than as
     * null.
     */
    suspend fun loadNoveltyOffers(
        source: OffersSource, cityId: Int?, pageSize: Int, page: Int
    ): Result<List<NoveltyOfferDto>>

    /**
     * The value inside the Result is not nullable, unlike fetchOffer's Result<Offer?>; cityId may
     * be null.
     */
    suspend fun loadOffer(offerId: Int, cityId: Int?): Result<PartnerOfferExtendedDto>

    /**
     * rubricId, categoryId and searchTerm are all nullable here, unlike offersPagingData, where
     * rubricId must be given.
     */
    fun searchOffersPagingData(
        source: OffersSource,
        cityId: Int?,
        rubricId: Int?,
        categoryId: Int?,
        searchTerm: String?,
        page: Int,
        pagingConfig: PagingConfig
    ): Flow<PagingData<Offer>>

    /**
     * Two overloads share this name and differ in their number of parameters: this one pages by
     * cityId, pageSize and page; the other one by sourceId and pagesCount.
     */
    fun noveltyOffersPagingData(
        source: OffersSource, cityId: Int?, pageSize: Int, page: Int, pagingConfig: PagingConfig
    ): Flow<PagingData<Offer>>

    /**
     * The novelties of [source] ([sourceId]: the shop's or chain's id), stored and read back in
     * the server's order; [pagesCount] pages at most, -1 for all.
     */
    fun noveltyOffersPagingData(
        source: OffersSource, sourceId: Int?, pagesCount: Int, pagingConfig: PagingConfig
    ): Flow<PagingData<Offer>>

    /**
     * Adds the nullable categoryId to the filters of offersPagingData and gives one page of DTOs.
     */
    suspend fun loadOffers(
        source: OffersSource,
        rubricId: Int,
        cityId: Int?,
        categoryId: Int?,
        pageSize: Int,
        page: Int
    ): Result<List<PartnerOfferDto>>

    /**
     * Gives the new balances as a UserBalanceDto, whereas collectBonuses gives the
     * BalanceChangeResponse and also updates the stored offer.
     */
    suspend fun collectBonusesPerOfferView(offerId: Int): Result<UserBalanceDto>

    /**
     * Takes the same filters as searchOffersPagingData, with page and pageSize after them.
     */
    suspend fun searchOffers(
        source: OffersSource,
        cityId: Int?,
        rubricId: Int?,
        categoryId: Int?,
        searchTerm: String?,
        page: Int,
        pageSize: Int,
    ): Result<List<PartnerOfferDto>>

    /** The rubrics of the consumer's city (none without a city). */
    suspend fun loadCityRubrics(page: Int, pageSize: Int): Result<List<RubricDto>>

    /** The stored offer, as it changes. */
    fun observeOffer(offerId: Int): Flow<Offer?>

    /**
     * Loads the offer [offerId] (as sold in the shop [shopId] where given), stores it with its
     * variants and promotions, and gives the stored offer.
     */
    suspend fun fetchOffer(offerId: Int, shopId: Int?): Result<Offer?>

    /**
     * Credits the consumer with the offer's bonuses for viewing it, marks them collected on the
     * stored offer and stores the balances that the server answers.
     */
    suspend fun collectBonuses(offerId: Int): Result<BalanceChangeResponse?>

    /** Adds the offer to the consumer's favourites (the stored offer follows). */
    suspend fun addOfferToFavourite(offerId: Int): Result<Boolean>

    /** Takes the offer out of the consumer's favourites (the stored offer follows). */
    suspend fun removeOfferFromFavourite(offerId: Int): Result<Boolean?>

    /**
     * Loads the offers of the promotion [promotionId] (as sold in the shop [shopId] where given), page
     * by page, and stores them in the promotion offers' index; gives the last page.
     */
    suspend fun loadPromotionOffers(promotionId: Int, shopId: Int?): Result<PagedResponse<BaseOfferResponse>?>

    /** The stored offers of the promotion loaded last ([source]: ALL, or SHOP with [sourceId]). */
    fun promoOffersPagingData(source: OffersSource, sourceId: Int?, pagingConfig: PagingConfig): Flow<PagingData<Offer>>
}
