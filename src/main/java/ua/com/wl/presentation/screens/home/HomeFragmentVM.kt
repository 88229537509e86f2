package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.LiveData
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
import ua.com.wl.dlp.domain.interactors.CartInteractor
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor
import ua.com.wl.dlp.domain.interactors.OffersInteractor
import ua.com.wl.dlp.domain.interactors.OffersSource
import ua.com.wl.dlp.domain.interactors.ShopsInteractor

/**
 * State of the home tab: the stored profile (name, balance, QR code) and rank that its blocks show
 * and the first page of the news of the consumer's city; each time the tab's view is made, the
 * profile, the QR code, the rank and the business info are loaded from the server again. The
 * novelty block shows the first page of the current shop's novelties (the city's without a shop).
 */
class HomeFragmentVM(
    application: Application,
    val configurator: Configurator,
    val appPreferences: AppPreferences,
    private val consumerInteractor: ConsumerInteractor,
    newsFeedInteractor: NewsFeedInteractor,
    offersInteractor: OffersInteractor,
    shopsInteractor: ShopsInteractor,
    private val cartInteractor: CartInteractor
) : StatelessFragmentViewModel(application) {

    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    val rank: LiveData<Rank?> = consumerInteractor.observeRank().asLiveData(viewModelContext())

    /** The consumer's stored stories (the story row). */
    val stories: LiveData<List<Story>> = consumerInteractor.observeStoriesList().asLiveData(viewModelContext())

    val news: Flow<PagingData<BaseArticleResponse>> = newsFeedInteractor
        .newsPagingData(cityId = null, shopId = null, pagesCount = 1, config = PagingConfig(pageSize = 10))
        .cachedIn(viewModelScope)

    private val currentShopId = shopsInteractor.observeCurrentShop().map { it?.shopId }.distinctUntilChanged()

    val novelties: Flow<PagingData<Offer>> = currentShopId.flatMapLatest { shopId ->
        offersInteractor.noveltyOffersPagingData(
            if (shopId == null) OffersSource.ALL else OffersSource.SHOP, shopId, 1, PagingConfig(pageSize = 5)
        )
    }.cachedIn(viewModelScope)

    /** The rank and the current shop, as the novelty cards read them. */
    val noveltyRank: LiveData<Rank> = consumerInteractor.observeRank().filterNotNull().asLiveData(viewModelContext())

    val noveltyShop: LiveData<Shop> = currentShopId.filterNotNull()
        // the shop as the server has it (its permissions decide the counters), fetched as it becomes current
        .flatMapLatest(shopsInteractor::shopFlow)
        .asLiveData(viewModelContext())

    /** A novelty card's plus: one more piece of the offer in the current shop's cart. */
    fun incCounter(offer: Offer) {
        val shop = noveltyShop.value ?: return
        viewModelScope.launch { cartInteractor.incPreOrderCounter(shop.id, offer.id, offer.reservationTime) }
    }

    /** A novelty card's minus: one piece less of the offer in the current shop's cart. */
    fun decCounter(offer: Offer) {
        val shop = noveltyShop.value ?: return
        viewModelScope.launch { cartInteractor.decPreOrderCounter(shop.id, offer.id, offer.reservationTime) }
    }

    override fun onViewCreated() {
        viewModelScope.launch {
            consumerInteractor.loadProfile()
            consumerInteractor.loadQrCode()
            consumerInteractor.loadCurrentRank()
            consumerInteractor.loadBusinessInfo()
        }
    }
}
