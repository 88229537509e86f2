/*
 * Keeps a local Room store of offers, and the tables that record each offer's position in a
 * listing, in step with user actions and server responses. Every write runs inside a Room
 * transaction, so a failing step rolls back the whole change. Offer rows are updated when present
 * and inserted otherwise. Separate index tables (favourites, rubric, search, promos, novelties)
 * hold positions. A first page clears its listing, and later pages add to it.
 * processOffersResponse can target a second database, while the other methods use the primary one
 * through offersDao.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.offer.BaseOfferResponse
import ua.com.wl.dlp.data.api.responses.offer.OfferResponse
import ua.com.wl.dlp.data.api.responses.offer.toOffer
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.OffersDao
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInFavourites
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInNovelties
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInPromos
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInRubric
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInSearch
import ua.com.wl.dlp.utils.absoluteIndex
import ua.com.wl.dlp.data.api.OffersApiV1
import ua.com.wl.dlp.data.api.OffersApiV2
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.NoveltyOfferDto
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferDto

/**
 * Both databases have the same schema. secondaryDatabase is written only when the destination is
 * IN_MEMORY.
 */
class OffersAssistant(
    val database: UployalDatabase,
    val secondaryDatabase: UployalDatabase
) {
    /**
     * The getter asks the primary database for its DAO on every access, so it never reaches
     * secondaryDatabase.
     */
    val offersDao: OffersDao get() = database.offersDao()

    /**
     * The stored offer's flag is changed only if the offer exists, but the favourites index is
     * reworked either way.
     */
    suspend fun changeOfferFavouriteStatus(offerId: Int, isFavourite: Boolean): Unit = database.withTransaction {
        if (offersDao.hasOffer(offerId)) {
            offersDao.findOffer(offerId)?.let { offer ->
                offersDao.updateOffer(offer.copy(isFavourite = isFavourite))
            }
        }
        // On unfavouriting, if the offer has an index row, all rows are renumbered 0..n-1 in the
        // order getAllIndexInFavourites returns them.
        if (!isFavourite) {
            if (offersDao.countIndexInFavourites(offerId) > 0) {
                offersDao.getAllIndexInFavourites().forEachIndexed { index, indexInFavourites ->
                    upsertIndexInFavourites(indexInFavourites.offerId, index)
                }
            }
        } else {
            // On favouriting, every row moves down one place so the offer can take position 0. For
            // example, A:0 and B:1 become A:1, B:2 and the new offer at 0.
            offersDao.getAllIndexInFavourites().forEach { indexInFavourites ->
                upsertIndexInFavourites(indexInFavourites.offerId, indexInFavourites.indexInResponse + 1)
            }
            upsertIndexInFavourites(offerId, 0)
        }
    }

    private suspend fun upsertIndexInFavourites(offerId: Int, indexInResponse: Int) {
        offersDao.insertIndexInFavourites(
            IndexInFavourites(
                offerId = offerId,
                indexInResponse = indexInResponse,
            )
        )
    }

    /**
     * This is the same check-then-copy pattern as the favourite flag. An unknown offer id is a
     * silent no-op.
     */
    suspend fun markOfferBonusesCollected(offerId: Int): Unit = database.withTransaction {
        if (offersDao.hasOffer(offerId) == true) {
            val offer = offersDao.findOffer(offerId)
            if (offer != null) {
                offersDao.updateOffer(offer.copy(bonusesCollected = true))
            }
        }
    }

    /**
     * The stored row is passed to toOffer so the response can be merged into it. A new offer gets
     * null instead.
     */
    suspend fun processOfferResponse(response: OfferResponse): Unit = database.withTransaction {
        if (offersDao.hasOffer(response.id)) {
            val offer = offersDao.findOffer(response.id)
            offersDao.updateOffer(response.toOffer(offer))
        } else {
            offersDao.insertOffer(response.toOffer(null))
        }
    }

    suspend fun processOffersResponse(
        rubricId: Int?,
        destination: OffersDestination,
        response: PagedResponse<BaseOfferResponse>
    ) {
        // Offers and positions both go to the chosen database, so IN_MEMORY results never touch
        // the primary store.
        val db = if (destination == OffersDestination.IN_MEMORY) secondaryDatabase else database
        val dao = db.offersDao()

        db.withTransaction {
            // A response without page number or page size ends the transaction before anything is
            // written.
            val pageNumber = response.pageNumber ?: return@withTransaction
            val countPerPage = response.countPerPage ?: return@withTransaction
            when {
                // Only page 1 clears the destination's old positions, so later pages append to the
                // listing. IN_MEMORY and any other destination clear nothing.
                pageNumber == 1 -> when (destination) {
                    // A RUBRIC destination requires a non-null rubricId. Otherwise `!!` throws and
                    // the transaction is rolled back.
                    OffersDestination.RUBRIC -> dao.deleteIndexInRubric(rubricId!!)
                    OffersDestination.SEARCH -> dao.deleteIndexInSearch()
                    OffersDestination.PROMOS -> dao.deleteIndexInPromos()
                    OffersDestination.NOVELTIES -> dao.deleteIndexInNovelties()
                    OffersDestination.FAVOURITES -> dao.deleteIndexInFavourites()
                    else -> { }
                }
            }
            response.items.forEachIndexed { index, item ->
                val offerId = item.id
                if (dao.hasOffer(offerId)) {
                    dao.updateOffer(item.toOffer(dao.findOffer(offerId)))
                } else {
                    dao.insertOffer(item.toOffer(null))
                }
                // This is the offer's position across all pages, built by absoluteIndex from page
                // number, page size and index within the page.
                val indexInResponse = absoluteIndex(pageNumber, countPerPage, index)
                when (destination) {
                    OffersDestination.RUBRIC -> {
                        // Row id: the offer id in the upper 32 bits, the rubric id in the lower
                        val composedId = (offerId.toLong() shl 32) or rubricId!!.toLong()
                        // For example, offer 5 in rubric 3 gets id (5 shl 32) or 3 = 21474836483.
                        // The same offer in another rubric therefore gets a distinct row.
                        dao.insertIndexInRubric(
                            IndexInRubric(
                                id = composedId,
                                offerId = offerId,
                                rubricId = rubricId,
                                indexInResponse = indexInResponse,
                            )
                        )
                    }
                    OffersDestination.SEARCH -> dao.insertIndexInSearch(
                        IndexInSearch(
                            offerId = offerId,
                            indexInResponse = indexInResponse,
                        )
                    )
                    OffersDestination.PROMOS -> dao.insertIndexInPromos(
                        IndexInPromos(
                            offerId = offerId,
                            indexInResponse = indexInResponse,
                        )
                    )
                    OffersDestination.NOVELTIES -> dao.insertIndexInNovelties(
                        IndexInNovelties(
                            offerId = offerId,
                            indexInResponse = indexInResponse,
                        )
                    )
                    OffersDestination.FAVOURITES -> dao.insertIndexInFavourites(
                        IndexInFavourites(
                            offerId = offerId,
                            indexInResponse = indexInResponse,
                        )
                    )
                    else -> { }
                }
            }
        }
    }

    /** Stores the novelties that are not stored yet, in the novelty index in the given order. */
    suspend fun saveNoveltyOffers(offers: List<NoveltyOfferDto>): Unit = database.withTransaction {
        // Each call replaces the whole novelty listing rather than adding to it.
        offersDao.deleteIndexInNovelties()
        offers.forEachIndexed { index, offer ->
            if (!offersDao.hasOffer(offer.id)) offersDao.insertOffer(Offer(id = offer.id, name = offer.name, imageUrl = offer.image))
            // The position is the offer's index in the given list, starting at 0.
            offersDao.insertIndexInNovelties(IndexInNovelties(offerId = offer.id, indexInResponse = index))
        }
    }

    /** Stores the partners' offers that are not stored yet. */
    suspend fun savePartnersOffers(offers: List<PartnerOfferDto>, categoryId: Int?): Unit = database.withTransaction {
        // The list is spread into the DAO's vararg parameter as one batch.
        offersDao.insertOrIgnoreOffers(*offers.toTypedArray())
    }

    /** A page of [source]'s offers of a rubric (and category), through the first API. */
    suspend fun getOffers(
        offersApiV1: OffersApiV1, offersApiV2: OffersApiV2,
        source: OffersSource, rubricId: Int, cityId: Int?, categoryId: Int?, pageSize: Int, page: Int
    ) = offersApiV1.searchOffers(source, cityId, rubricId, categoryId, null, page, pageSize)
}
