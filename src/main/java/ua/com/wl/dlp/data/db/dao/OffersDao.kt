package ua.com.wl.dlp.data.db.dao

import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInFavourites
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInNovelties
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInPromos
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInRubric
import ua.com.wl.dlp.data.db.entities.offer.paging.IndexInSearch
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.impl.OfferStatus
import ua.com.wl.dlp.domain.interactors.impl.PartnerOfferDto

/**
 * The stored offers and, for each list that shows them (novelties, a rubric, the search, promos,
 * favourites), an index table with each offer's place in the server's answer; the lists read the
 * offers in that order. The offers read carry the count, weight and reservation time of the current
 * shop's cart (the native city's current shop), so the lists and the offer follow the cart.
 */
@Dao
interface OffersDao {

    @Query("SELECT EXISTS(SELECT 1 FROM Offer WHERE id = :offerId)")
    suspend fun hasOffer(offerId: Int): Boolean

    @Query("SELECT EXISTS(SELECT 1 FROM Offer WHERE id = :offerId)")
    suspend fun isOfferStored(offerId: Int): Boolean?

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) WHERE Offer.id = :offerId")
    suspend fun findOffer(offerId: Int): Offer?

    /** Whether the offer is stored (the check before the offer screen reads it). */
    @Query("SELECT EXISTS(SELECT 1 FROM Offer WHERE id = :offerId)")
    suspend fun loadOffer(offerId: Int): Boolean

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) WHERE Offer.id = :offerId")
    suspend fun getOffer(offerId: Int): Offer?

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) WHERE Offer.id = :offerId")
    fun observeOffer(offerId: Int): Flow<Offer?>

    /** The offers in [shopId]'s cart with their cart rows, by name. */
    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Cart INNER JOIN Offer ON Offer.id = Cart.offerId WHERE Cart.shopId = :shopId ORDER BY Offer.name")
    fun observeCartOffers(shopId: Int): Flow<List<Offer>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOffer(offer: Offer)

    @Update
    suspend fun updateOffer(offer: Offer)

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) INNER JOIN IndexInNovelties ON Offer.id = IndexInNovelties.offerId ORDER BY IndexInNovelties.indexInResponse")
    fun noveltyOffers(): PagingSource<Int, Offer>

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) INNER JOIN IndexInNovelties ON Offer.id = IndexInNovelties.offerId ORDER BY IndexInNovelties.indexInResponse LIMIT :limit")
    fun noveltyOffersPaged(limit: Int): PagingSource<Int, Offer>

    /** A shop's novelties: the novelty index holds the last requested source's, here the shop's. */
    fun noveltyOffersByShop(shopId: Int): PagingSource<Int, Offer> = noveltyOffers()

    fun noveltyOffersByShopPaged(shopId: Int, limit: Int): PagingSource<Int, Offer> = noveltyOffersPaged(limit)

    fun getNoveltyPagingData(
        source: OffersSource, pageSize: Int, cityId: Int?, pagingConfig: PagingConfig
    ): PagingSource<Int, Offer> = noveltyOffers()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndexInNovelties(index: IndexInNovelties)

    @Query("DELETE FROM IndexInNovelties")
    suspend fun deleteIndexInNovelties()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndexInRubric(index: IndexInRubric)

    @Query("DELETE FROM IndexInRubric WHERE rubricId = :rubricId")
    suspend fun deleteIndexInRubric(rubricId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndexInSearch(index: IndexInSearch)

    @Query("DELETE FROM IndexInSearch")
    suspend fun deleteIndexInSearch()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndexInPromos(index: IndexInPromos)

    @Query("DELETE FROM IndexInPromos")
    suspend fun deleteIndexInPromos()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertIndexInFavourites(index: IndexInFavourites)

    @Query("DELETE FROM IndexInFavourites")
    suspend fun deleteIndexInFavourites()

    @Query("SELECT COUNT(*) FROM IndexInFavourites WHERE offerId = :offerId")
    suspend fun countIndexInFavourites(offerId: Int): Int

    @Query("SELECT IndexInFavourites.* FROM IndexInFavourites INNER JOIN Offer ON Offer.id = IndexInFavourites.offerId WHERE Offer.isFavourite = 1 ORDER BY indexInResponse")
    suspend fun getAllIndexInFavourites(): List<IndexInFavourites>

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) INNER JOIN IndexInRubric ON Offer.id = IndexInRubric.offerId WHERE IndexInRubric.rubricId = :rubricId ORDER BY IndexInRubric.indexInResponse")
    fun offersByRubric(rubricId: Int): PagingSource<Int, Offer>

    @Query("SELECT EXISTS(SELECT 1 FROM IndexInRubric WHERE rubricId = :rubricId)")
    suspend fun hasRubricOffers(rubricId: Int): Boolean

    /** A shop's offers of a rubric: the rubric's index holds the last requested source's. */
    fun offersByShopAndRubric(shopId: Int, rubricId: Int): PagingSource<Int, Offer> = offersByRubric(rubricId)

    @Query("SELECT Offer.*, Cart.orderCounter AS cart_orderCounter, Cart.orderCounterWeight AS cart_orderCounterWeight, Cart.reservationTime AS cart_reservationTime FROM Offer LEFT JOIN Cart ON Cart.offerId = Offer.id AND Cart.shopId = (SELECT shopChain.shop_id FROM cities_chains_shops AS shopChain INNER JOIN cities AS city ON shopChain.city_id = city.id WHERE city.isNative = 1 AND shopChain.is_current_shop = 1 LIMIT 1) INNER JOIN IndexInSearch ON Offer.id = IndexInSearch.offerId ORDER BY IndexInSearch.indexInResponse")
    fun searchOffers(): PagingSource<Int, Offer>

    fun getPagingData(source: OffersSource, rubricId: Int, pageSize: Int): PagingSource<Int, Offer> =
        offersByRubric(rubricId)

    fun observeOfferStatus(offerId: Int): Flow<OfferStatus?> =
        observeOffer(offerId).map { offer -> offer?.let { OfferStatus(status = null) } }

    fun searchOffersPagingSource(source: OffersSource, cityId: Int?): PagingSource<Int, Offer> =
        searchOffers()

    /** Stores a partner's offer by its id, with the given favourite flag. */
    suspend fun upsertPartnerOfferExtendedDto(
        id: Int, logo: String?, title: String?, image: String?, categoryTitle: String?,
        description: String?, link: String?, sourceType: String?, hasCards: Boolean?,
        status: String?, favoriteAt: String?, favorite: Boolean, upCoupon: String?, terms: String?,
        cashback: String?, city: Int?, website: String?, toAll: Boolean?, categoryId: Int?,
    ) = insertOffer(Offer(id = id, name = title, imageUrl = image, isFavourite = favorite))

    /** Stores the offers that are not stored yet; stored ones stay as they are. */
    suspend fun insertOrIgnoreOffers(vararg offers: PartnerOfferDto) = offers.forEach {
        if (!hasOffer(it.id)) insertOffer(Offer(id = it.id, name = it.title, imageUrl = it.image))
    }
}
