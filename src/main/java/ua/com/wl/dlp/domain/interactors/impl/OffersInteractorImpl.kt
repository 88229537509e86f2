/*
 * Serves partner, novelty, rubric, search and promotion offers: it fetches pages from the two
 * offers API versions, maps each payload to DTOs and stores them in the Room database. The screens
 * read offers back from that database. Each load goes through callApi from UseCase, and the
 * storing step sits in onSuccessSuspend, so it runs only when the call succeeded. The paging flows
 * pair a remote mediator, which fetches and stores pages, with a DAO paging source that reads the
 * stored rows. The mediator and the interactor share pagingKeysDataStore and the database. Balance
 * changes go out as GeneralEvents through the interactor's own buffered publisher.
 */
package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import androidx.paging.ExperimentalPagingApi
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.room.withTransaction
import kotlinx.coroutines.flow.first
import ua.com.wl.dlp.data.api.OffersApiV1
import ua.com.wl.dlp.data.api.OffersApiV2
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.OffersDao
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.impl.removeOfferFromFavourite as removeFavouriteOffer
import ua.com.wl.dlp.data.store.proto.PagingKeysDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.events.GeneralEvent
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.BalanceAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.OffersDestination
import ua.com.wl.dlp.domain.pagination.remote_mediators.CacheConfig
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.NoveltyOffersRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.RubricOffersRemoteMediator
import ua.com.wl.dlp.domain.pagination.remote_mediators.offer.SearchOffersRemoteMediator

/**
 * Publishing events is delegated to a BufferedBroadcastPublisher created with the instance, so
 * eventsPublisher and BalanceChangeListener(this) reach that one publisher. The errorsMapper goes
 * only to UseCase.
 */
@OptIn(ExperimentalPagingApi::class)
internal class OffersInteractorImpl(
    errorsMapper: ErrorsMapper,
    internal val context: Context,
    internal val offersApiV1: OffersApiV1,
    internal val offersApiV2: OffersApiV2,
    internal val database: UployalDatabase,
    private val cacheDatabase: UployalDatabase,
    private val pagingKeysDataStore: PagingKeysDataStore
) :
    UseCase(errorsMapper),
    OffersInteractor,
    EventsPublisher<GeneralEvent> by BufferedBroadcastPublisher() {

    /**
     * A getter, so every access asks the database for the DAO again instead of holding one in a
     * field.
     */
    internal val offersDao: OffersDao get() = database.offersDao()

    /**
     * The only member given both the main database and cacheDatabase.
     */
    internal val offersAssistant = OffersAssistant(database, cacheDatabase)
    /**
     * The lambda reads the city through cityId() each time the assistant calls it, so it sees the
     * profile as it is at that moment.
     */
    private val balanceChangeAssistant =
        BalanceAssistant(database) { cityId() }

    /** Stores the balances that collecting an offer's bonuses left, and tells about the change. */
    internal val balanceAssistant = BalanceAssistant(database, BalanceChangeListener(this))

    /** Where the balance events go: this interactor's own events. */
    internal val eventsPublisher: EventsPublisher<GeneralEvent> get() = this

    /**
     * The remote mediator writes network pages into the DAO, and the paging source reads them back
     * filtered by source, rubric and page size. The Pager always displays rows from the database,
     * never network responses directly. The mediator also invalidates the sources once it has
     * stored a page: Room drops a change notice that lands while a source's initial load runs.
     */
    override fun offersPagingData(
        source: OffersSource,
        rubricId: Int,
        cityId: Int?,
        pageSize: Int,
        page: Int,
        cacheConfig: CacheConfig,
        pagingConfig: PagingConfig
    ) = InvalidatingPagingSourceFactory {
            // The query is filtered by source, rubric and page size only; cityId reaches the
            // mediator alone, which decides what gets fetched and stored.
            offersDao.getPagingData(source, rubricId, pageSize)
    }.let { pagingSources -> Pager(
        pagingConfig,
        page,
        remoteMediator = RubricOffersRemoteMediator(
            page,
            cacheConfig,
            offersDao,
            source,
            rubricId,
            cityId,
            pageSize,
            this,
            pagingKeysDataStore,
            pagingSources::invalidate,
        ),
        pagingSourceFactory = pagingSources
    ).flow }

    /**
     * Emits from the database, so the status changes whenever a load or a favourite toggle
     * rewrites the row.
     */
    override fun observeOfferStatus(offerId: Int) = offersDao.observeOfferStatus(offerId)

    /**
     * UP and PARTNER use the v1 endpoints and ALL uses v2. FAVOURITES, SHOP and CHAIN throw inside
     * the callApi block, so no request is sent for them. A null payload throws at requireNotNull,
     * and novelties are saved only on success.
     */
    override suspend fun loadNoveltyOffers(
        source: OffersSource, cityId: Int?, pageSize: Int, page: Int
    ) = callApi {
        when (source) {
            OffersSource.UP -> offersApiV1.getUpsNovelty(cityId, pageSize, page)
            OffersSource.PARTNER -> offersApiV1.getPartnersNovelty(cityId, pageSize, page)
            OffersSource.ALL -> offersApiV2.getAllOffersNovelty(cityId, pageSize, page)
            OffersSource.FAVOURITES -> throw IllegalArgumentException("Unsupported offers source ${OffersSource.FAVOURITES} ")
            // A shop's or a chain's novelties come through noveltyOffersPagingData(source, sourceId, …).
            OffersSource.SHOP, OffersSource.CHAIN -> throw IllegalArgumentException("Unsupported offers source $source")
        }
    }.map { data ->
        requireNotNull(data).body.map { it.toNoveltyOfferDto() }
    }.onSuccessSuspend { noveltyOffers ->
        offersAssistant.saveNoveltyOffers(noveltyOffers)
    }

    /**
     * The fetched offer replaces its stored row, keeping only the status already stored, while
     * favorite is set to false and favoriteAt to null on each load.
     */
    override suspend fun loadOffer(offerId: Int, cityId: Int?) = callApi {
        offersApiV1.getOffer(offerId, cityId)
    }.map { requireNotNull(it).body.toPartnerOfferExtendedDto() }
        .onSuccessSuspend { partnerOfferExtendedDto ->

            database.withTransaction {
                // The read runs inside the same transaction as the upsert, so the kept status
                // matches the row being overwritten. first() takes the current value, and a
                // missing row gives a null status.
                val status = offersDao.observeOfferStatus(partnerOfferExtendedDto.id).first()

                with(partnerOfferExtendedDto) {
                    offersDao.upsertPartnerOfferExtendedDto(
                        id = id,
                        logo = logo,
                        title = title,
                        image = image,
                        categoryTitle = categoryTitle,
                        description = description,
                        link = link,
                        sourceType = sourceType,
                        hasCards = hasCards,
                        status = status?.status,
                        favoriteAt = null,
                        favorite = false,
                        upCoupon = upCoupon,
                        terms = terms,
                        cashback = cashback,
                        city = city,
                        website = website,
                        toAll = toAll,
                        categoryId = categoryId
                    )
                }
            }
        }

    /**
     * The mediator fetches and stores the search results, while the paging source is filtered only
     * by source and city, not by rubric, category or term.
     */
    override fun searchOffersPagingData(
        source: OffersSource,
        cityId: Int?,
        rubricId: Int?,
        categoryId: Int?,
        searchTerm: String?,
        page: Int,
        pagingConfig: PagingConfig
    ) = Pager(
        pagingConfig,
        page,
        remoteMediator = SearchOffersRemoteMediator(
            page = page,
            offersSource = source,
            cityId = cityId,
            rubricId = rubricId,
            categoryId = categoryId,
            searchTerm = searchTerm,
            offersInteractor = this,
            pagingKeysDataStore = pagingKeysDataStore
        ),
        pagingSourceFactory = { offersDao.searchOffersPagingSource(source, cityId) }
    ).flow

    /**
     * Pages are keyed from page, and the mediator and the DAO query both use the same pageSize and
     * city.
     */
    override fun noveltyOffersPagingData(
        source: OffersSource, cityId: Int?, pageSize: Int, page: Int, pagingConfig: PagingConfig
    ) = Pager(
        pagingConfig,
        page,
        remoteMediator = NoveltyOffersRemoteMediator(
            page = page,
            pageSize = pageSize,
            offersSource = source,
            cityId = cityId,
            offersInteractor = this,
            pagingKeysDataStore = pagingKeysDataStore
        ),
        pagingSourceFactory = {
            offersDao.getNoveltyPagingData(source, pageSize, cityId, pagingConfig)
        }
    ).flow


    /**
     * ALL fails at once with an IllegalStateException and makes no request. Any other source asks
     * the assistant to pick the endpoint and stores the page under categoryId.
     */
    override suspend fun loadOffers(
        source: OffersSource,
        rubricId: Int,
        cityId: Int?,
        categoryId: Int?,
        pageSize: Int,
        page: Int
    ) = if (source == OffersSource.ALL) {
        Result.Failure(IllegalStateException("Unsupported offers source"))
    } else {
        callApi {
            offersAssistant.getOffers(
                offersApiV1, offersApiV2,
                source, rubricId, cityId, categoryId, pageSize, page
            )
        }
            .map { data -> requireNotNull(data).body.map { it.toPartnerOfferDto() } }
            .onSuccessSuspend { response ->
                offersAssistant.savePartnersOffers(response, categoryId)
            }
    }

    /**
     * Only balanceData from the payload is kept, and balanceAssistant then stores the balance and
     * raises the change through BalanceChangeListener.
     */
    override suspend fun collectBonusesPerOfferView(offerId: Int) = callApi {
        offersApiV1.collectBonuses(offerId, BonusesType.PER_VIEW)
    }.map { data ->
        requireNotNull(data).body.balanceData.toUserBalanceDto()
    }.onSuccessSuspend { userBalanceDto ->
        balanceAssistant.onBalanceCollected(offerId, userBalanceDto)
    }

    /**
     * Not part of the interface; loadCityRubrics calls it with the profile's city and no search
     * term.
     */
    suspend fun loadRubrics(
        cityId: Int,
        searchTerm: String?,
        page: Int,
        pageSize: Int,
    ) = callApi { offersApiV1.getRubrics(cityId, searchTerm, page, pageSize) }
        .map { data -> requireNotNull(data).body.map { it.toRubricDto() } }

    /**
     * ALL, UP and PARTNER share the v1 search endpoint, which takes the source as a parameter.
     * Every other source throws before any request.
     */
    override suspend fun searchOffers(
        source: OffersSource,
        cityId: Int?,
        rubricId: Int?,
        categoryId: Int?,
        searchTerm: String?,
        page: Int,
        pageSize: Int,
    ) = callApi {
        when (source) {
            OffersSource.ALL, OffersSource.UP, OffersSource.PARTNER ->
                offersApiV1.searchOffers(source, cityId, rubricId, categoryId, searchTerm, page, pageSize)

            OffersSource.FAVOURITES ->
                throw IllegalStateException("Unsupported offers source $source")

            // A shop's or a chain's search goes through searchOffersPagingData's mediator.
            OffersSource.SHOP, OffersSource.CHAIN ->
                throw IllegalStateException("Unsupported offers source $source")
        }
    }.map { data -> requireNotNull(data).body.map { it.toPartnerOfferDto() } }
        .onSuccessSuspend { partnerOffers ->
            database.withTransaction {
                // Inside a transaction, the whole page of results is written as one unit.
                offersDao.insertOrIgnoreOffers(*partnerOffers.toTypedArray())
            }
        }

    /**
     * A null payload counts as false.
     */
    override suspend fun addOfferToFavourite(offerId: Int) =
        callApi { offersApiV1.addFavoriteOffer(offerId) }
            .map { data -> data?.isOk() ?: false }
            .onSuccessSuspend { offersAssistant.changeOfferFavouriteStatus(offerId, true) }

    /**
     * Reads the city id from the stored profile in a transaction; a profile with no city gives
     * null.
     */
    private suspend fun cityId() = database.withTransaction {
        database.profileDao().getCityId()
    }

    /**
     * Scoped by sourceId, this overload starts at page 1 with the page size taken from
     * pagingConfig. It passes a null city to the mediator and gives both the mediator and the
     * paging source the pagesCount limit.
     */
    override fun noveltyOffersPagingData(
        source: OffersSource, sourceId: Int?, pagesCount: Int, pagingConfig: PagingConfig
    ) = Pager(
        pagingConfig,
        1,
        remoteMediator = NoveltyOffersRemoteMediator(
            page = 1,
            pageSize = pagingConfig.pageSize,
            offersSource = source,
            cityId = null,
            offersInteractor = this,
            pagingKeysDataStore = pagingKeysDataStore,
            sourceId = sourceId,
            pagesCount = pagesCount,
        ),
        pagingSourceFactory = NoveltyOffersPagingData(source, pagesCount, this, sourceId, pagingConfig)
    ).flow

    override fun observeOffer(offerId: Int) = offersDao.observeOffer(offerId)

    /**
     * With no stored city, it returns an empty successful list and makes no request.
     */
    override suspend fun loadCityRubrics(page: Int, pageSize: Int): Result<List<RubricDto>> =
        cityId()?.let { loadRubrics(it, null, page, pageSize) } ?: Result.Success(emptyList())

    /** The consumer's city, from the stored profile. */
    internal suspend fun loadCityId(): Int? = CityIdLookup(this)()

    /** One page of [source]'s novelties, stored with their places in the novelty index. */
    internal suspend fun loadNoveltyOffersPage(source: OffersSource, sourceId: Int?, page: Int, pageSize: Int) =
        callApi { loadNoveltyOffersRequest(source, sourceId, page, pageSize) }
            .map(LoadNoveltyOffersMapper)
            .onSuccessSuspend { response ->
                response?.let { offersAssistant.processOffersResponse(null, OffersDestination.NOVELTIES, it) }
            }

    /**
     * One page of a rubric's offers in the consumer's city ([sourceId]: the shop's id for a SHOP
     * source, the chain's for a CHAIN one), stored in the rubric's index.
     */
    internal suspend fun loadRubricOffersPage(source: OffersSource, sourceId: Int?, rubricId: Int, page: Int, pageSize: Int) =
        loadOffersInMemory(rubricId, null, page, pageSize, sourceId ?: 0, source)

    /** One page of the offers found for [searchTerm], stored with their places in the search index. */
    internal suspend fun loadSearchOffersPage(
        source: OffersSource, sourceId: Int?, rubricId: Int?, searchTerm: String?, page: Int, pageSize: Int
    ) = callApi(SearchOffersRequest(this, source, sourceId, null, rubricId, searchTerm, page, pageSize))
        .map(PayloadMapper)
        .onSuccessSuspend(SearchOffersResponseHandler(this))

    /**
     * Loads the offer for the given shop, then on success replaces the payload with the result of
     * the one-argument fetchOffer.
     */
    override suspend fun fetchOffer(offerId: Int, shopId: Int?): Result<Offer?> =
        loadOffer(offerId = offerId, shopId = shopId).mapSuspend { fetchOffer(offerId) }

    /** The stored offer; a query that finds none fails. */
    internal suspend fun getOffer(offerId: Int): Offer = OfferSelectionFetcher(this, offerId)()

    /**
     * The fetcher makes the request, the payload is taken out, and BonusesCollector handles the
     * balance change only on success.
     */
    override suspend fun collectBonuses(offerId: Int): Result<BalanceChangeResponse?> =
        callApi(BonusesPerOfferFetcher(this, offerId))
            .map { it?.payload }
            .onSuccessSuspend(BonusesCollector(this, offerId))

    /**
     * The import alias is needed here: an unqualified removeOfferFromFavourite(offerId) inside the
     * class would resolve to this member and call itself forever.
     */
    override suspend fun removeOfferFromFavourite(offerId: Int): Result<Boolean?> =
        removeFavouriteOffer(offerId)

    /**
     * Walks the promotion's pages one request at a time and stores each successful page through
     * LoadPromosOffersConsumer. It returns the last page's result, or the first failure.
     */
    override suspend fun loadPromotionOffers(promotionId: Int, shopId: Int?): Result<PagedResponse<BaseOfferResponse>?> {
        // Pages are numbered from 1.
        var page = 1
        while (true) {
            val result = callApi {
                offersApiV2.getOffers(
                    cityId = loadCityId(), shopId = shopId, promotionId = promotionId,
                    pageNumber = page, countPerPage = PROMO_OFFERS_PAGE_SIZE,
                )
            }
                .map { LoadPromosOffersPayload(it) }
                .onSuccessSuspend { LoadPromosOffersConsumer(this)(it) }
            // A failure gives getOrNull() null, so the loop ends and returns that failure.
            val next = result.getOrNull()?.nextPageNumber
            // Stopping when next is not larger than page keeps a repeated or backwards page number
            // from looping forever. For example, page 1 answering next 2 moves on to page 2, and
            // if page 2 answers null or 2, its result is returned.
            if (next == null || next <= page) return result
            page = next
        }
    }

    /**
     * The initial key is null, so PromoOffersPagingData picks the first page itself.
     */
    override fun promoOffersPagingData(source: OffersSource, sourceId: Int?, pagingConfig: PagingConfig) =
        Pager(pagingConfig, null, PromoOffersPagingData(source, this, sourceId)).flow

    /**
     * PROMO_OFFERS_PAGE_SIZE is used only by loadPromotionOffers; promoOffersPagingData takes its
     * page size from pagingConfig.
     */
    private companion object {
        /** The page size in which a promotion's offers are asked. */
        const val PROMO_OFFERS_PAGE_SIZE = 20
    }
}
