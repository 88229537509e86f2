package ua.com.wl.presentation.screens.home

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import ua.com.wl.archetype.mvvm.view.fragment.StatelessFragmentViewModel
import ua.com.wl.core.extensions.lifecycle.viewModelContext
import ua.com.wl.data.preferences.AppPreferences
import ua.com.wl.data.properties.Configurator
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.NewsFeedInteractor

/**
 * State of the home tab: the stored profile (name, balance, QR code) and rank that its blocks show
 * and the first page of the news of the consumer's city; each time the tab's view is made, the
 * profile, the QR code, the rank and the business info are loaded from the server again.
 */
class HomeFragmentVM(
    application: Application,
    val configurator: Configurator,
    val appPreferences: AppPreferences,
    private val consumerInteractor: ConsumerInteractor,
    newsFeedInteractor: NewsFeedInteractor
) : StatelessFragmentViewModel(application) {

    val profile: LiveData<Profile?> = consumerInteractor.observeProfile().asLiveData(viewModelContext())

    val rank: LiveData<Rank?> = consumerInteractor.observeRank().asLiveData(viewModelContext())

    /** The consumer's stored stories (the story row). */
    val stories: LiveData<List<Story>> = consumerInteractor.observeStoriesList().asLiveData(viewModelContext())

    val news: Flow<PagingData<BaseArticleResponse>> = newsFeedInteractor
        .newsPagingData(cityId = null, shopId = null, pagesCount = 1, config = PagingConfig(pageSize = 10))
        .cachedIn(viewModelScope)

    override fun onViewCreated() {
        viewModelScope.launch {
            consumerInteractor.loadProfile()
            consumerInteractor.loadQrCode()
            consumerInteractor.loadCurrentRank()
            consumerInteractor.loadBusinessInfo()
        }
    }
}
