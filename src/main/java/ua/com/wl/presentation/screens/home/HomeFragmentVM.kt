/*
 * Joins the consumer, shop, offer, promotion, coupon and social project interactors into the
 * streams that the home tab collects. Most streams follow the stored data: the news restart when
 * the profile's city changes, and the novelties, promotions and novelty shop restart when the
 * current shop changes. onViewCreated refreshes the stored data from the server in a fixed order,
 * and the new data then flows out through these streams. incCounter and decCounter write to the
 * current shop's cart.
 */
package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.dlp.data.api.responses.coupon.CouponResponse
import ua.com.wl.dlp.data.api.responses.promotion.PromotionResponse
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.CouponsInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.PromoOverallType
import ua.com.wl.dlp.domain.interactors.PromoSource
import ua.com.wl.dlp.domain.interactors.PromotionsInteractor
import ua.com.wl.dlp.domain.interactors.ShopsInteractor
import ua.com.wl.dlp.domain.interactors.SocialProjectInteractor
import ua.com.wl.presentation.screens.home.ui.social_projects.SocialProjectCount

/**
 * State of the home tab: the stored profile (name, balance, QR code) and rank that its blocks show
 * and the first page of the news of the consumer's city; each time the tab's view is made, the
 * profile, the QR code, the rank and the business info are loaded from the server again. The
 * novelty block shows the first page of the current shop's novelties (the city's without a shop).
 * The tab's states (loading, empty, failed) also read the first page of the promotions (all, cash
 * back, discount), of the coupons, the business's permissions and its count of social projects.
 */
class HomeFragmentVM(
    application: Application,
    val configurator: Configurator,
    val appPreferences: AppPreferences,
    private val consumerInteractor: ConsumerInteractor,
    newsFeedInteractor: NewsFeedInteractor,
    offersInteractor: OffersInteractor,
    shopsInteractor: ShopsInteractor,
    private val cartInteractor: CartInteractor,
    private val promotionsInteractor: PromotionsInteractor,
    couponsInteractor: CouponsInteractor,
    private val socialProjectInteractor: SocialProjectInteractor
) : StatelessFragmentViewModel(application) {

    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    val rank: LiveData<Rank?> = consumerInteractor.observeRank().asLiveData(viewModelContext())

    /** The consumer's stored stories (the story row). */
    val stories: LiveData<List<Story>> = consumerInteractor.observeStoriesList().asLiveData(viewModelContext())

    /**
     * distinctUntilChanged lets only a change of city restart the news. A profile update that
     * keeps city 5, such as a new balance, reuses the loaded page, while a move to city 7 cancels
     * the city 5 load through flatMapLatest and starts a new one.
     */
    val news: Flow<PagingData<BaseArticleResponse>> = consumerInteractor.observeProfile().map { it?.cityId }.distinctUntilChanged()
        .flatMapLatest { cityId -> newsFeedInteractor.newsPagingData(cityId = cityId, shopId = null, pagesCount = 1, config = PagingConfig(pageSize = 10)) }
        .cachedIn(viewModelScope)

    /**
     * Shared by the novelties, the promotions and the novelty shop, so all of them restart
     * together when the current shop changes, and only then.
     */
    private val currentShopId = shopsInteractor.observeCurrentShop().map { it?.shopId }.distinctUntilChanged()

    /**
     * Without a current shop the source is ALL with a null id; with one, the source is SHOP with
     * its id. Each page holds five offers.
     */
    val novelties: Flow<PagingData<Offer>> = currentShopId.flatMapLatest { shopId ->
        offersInteractor.noveltyOffersPagingData(
            if (shopId == null) OffersSource.ALL else OffersSource.SHOP, shopId, 1, PagingConfig(pageSize = 5)
        )
    }.cachedIn(viewModelScope)

    /** The rank and the current shop, as the novelty cards read them. */
    val noveltyRank: LiveData<Rank> = consumerInteractor.observeRank().filterNotNull().asLiveData(viewModelContext())

    /**
     * filterNotNull keeps the last shop's value in the LiveData when the current shop is cleared.
     */
    val noveltyShop: LiveData<Shop> = currentShopId.filterNotNull()
        // the shop as the server has it (its permissions decide the counters), fetched as it becomes current
        .flatMapLatest(shopsInteractor::shopFlow)
        .asLiveData(viewModelContext())

    val businessInfo: LiveData<BusinessInfoPrefs> = consumerInteractor.observeBusinessData().asLiveData(viewModelContext())

    /**
     * Each call to promotions builds its own flow and cache, so the three lists load separately.
     */
    val promotions: Flow<PagingData<PromotionResponse>> = promotions(overallType = null)

    val cashBackPromos: Flow<PagingData<PromotionResponse>> = promotions(PromoOverallType.CASH_BACK)

    val discountPromos: Flow<PagingData<PromotionResponse>> = promotions(PromoOverallType.DISCOUNT)

    /**
     * The coupons do not depend on the current shop.
     */
    val coupons: Flow<PagingData<CouponResponse>> = couponsInteractor
        .couponsPagingData(pagesCount = 1, pageNumber = 1, config = PagingConfig(pageSize = 5))
        .cachedIn(viewModelScope)

    /** Null until the count of the business's social projects is loaded. */
    val socialProjectsCount = MutableLiveData<SocialProjectCount?>()

    /** The first page of the current shop's promotions of [overallType] (the city's without a shop). */
    private fun promotions(overallType: PromoOverallType?): Flow<PagingData<PromotionResponse>> =
        currentShopId.flatMapLatest { shopId ->
            promotionsInteractor.promotionsPagingData(
                if (shopId == null) PromoSource.ALL else PromoSource.SHOP, shopId,
                null, null, null, overallType, null, 1, 1, PagingConfig(pageSize = 5)
            )
        }.cachedIn(viewModelScope)

    /** A novelty card's plus: one more piece of the offer in the current shop's cart. */
    fun incCounter(offer: Offer) {
        // Does nothing until the novelty shop has a value, that is, before any shop has been
        // current and fetched.
        val shop = noveltyShop.value ?: return
        viewModelScope.launch { cartInteractor.incPreOrderCounter(shop.id, offer.id, offer.reservationTime) }
    }

    /** A novelty card's minus: one piece less of the offer in the current shop's cart. */
    fun decCounter(offer: Offer) {
        val shop = noveltyShop.value ?: return
        viewModelScope.launch { cartInteractor.decPreOrderCounter(shop.id, offer.id, offer.reservationTime) }
    }

    /**
     * Each load is awaited before the next in one coroutine, so the profile is requested first and
     * the social projects last.
     */
    override fun onViewCreated() {
        viewModelScope.launch {
            consumerInteractor.loadProfile()
            consumerInteractor.loadQrCode()
            consumerInteractor.loadCurrentRank()
            consumerInteractor.loadBusinessInfo()
            // count is the page's total when given, else the size of its items, else 0. A null
            // total with 3 items gives Projects(3), and a null page gives NoProjects; a failure
            // leaves the value as it was.
            socialProjectInteractor.loadSocialProjects(null, null, 1, 1).onSuccess { page ->
                val count = page?.totalItemsCount ?: page?.items?.size ?: 0
                socialProjectsCount.value = if (count == 0) SocialProjectCount.NoProjects else SocialProjectCount.Projects(count)
            }
        }
    }
}
