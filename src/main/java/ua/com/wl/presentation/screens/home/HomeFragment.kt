/*
 * Builds the home tab in Compose. Content collects every stream of HomeFragmentVM and hands them
 * to HomeScreenHandlePagingDataStates, which decides between progress, stubs and the blocks;
 * Blocks lays out the blocks in one scrolling column. Navigation from the blocks goes through
 * findNavControllerOrNull for the home destination, so a tap does nothing when that controller is
 * not found. A guest (isLoginWithoutRegistration) gets no coupons and is sent to sign in from the
 * balance.
 */
package ua.com.wl.presentation.screens.home

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.LazyPagingItems
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.emptyFlow
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.offer.Offer
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.home.ui.HomeScreenHandlePagingDataStates
import ua.com.wl.presentation.screens.home.ui.InfoBlock
import ua.com.wl.presentation.screens.home.ui.NewsFeedBlock
import ua.com.wl.presentation.screens.home.ui.NoveltiesBlock
import ua.com.wl.presentation.screens.home.ui.QrBlock
import ua.com.wl.presentation.screens.home.ui.StoriesBlock
import ua.com.wl.presentation.screens.home.ui.UserBlock
import ua.com.wl.presentation.screens.home.ui.novelties.HomeOffersNoveltiesAdapter
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.main.isLoginWithoutRegistration
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.showLoginWithoutDialog

/**
 * The home tab: the consumer's greeting or rank with the balance, the card's QR code (a tap opens
 * the card tab), the consumer's stories, the info block, the novelties (all of them on NoveltyOffersFragment) and the news row. It has no injected fields of its own: its view model comes
 * from the main screen's view-model factory. The blocks show once there is a current shop, through
 * [HomeScreenHandlePagingDataStates]: its progress while the lists load, its empty or failure stub.
 */
@Injectable
class HomeFragment : ComposeFragment<HomeFragmentVM>(), Toolbared {

    @Composable
    override fun Content() {
        // Nothing is drawn until the base class holds a view model.
        val vm = callbacks ?: return
        val profile by vm.profile.observeAsState()
        val rank by vm.rank.observeAsState()
        val news = vm.news.collectAsLazyPagingItems()
        // An empty list until the stored stories arrive, so the row never sees null.
        val stories by vm.stories.observeAsState(emptyList())
        val novelties = vm.novelties.collectAsLazyPagingItems()
        val shop by vm.noveltyShop.observeAsState()
        val businessInfo by vm.businessInfo.observeAsState()
        val socialProjectsCount by vm.socialProjectsCount.observeAsState()
        // the novelties' count and load states, as the states read them from the novelties adapter
        val noveltiesAdapter = remember { HomeOffersNoveltiesAdapter(vm.noveltyRank, vm.noveltyShop, vm.configurator, vm::decCounter, vm::incCounter) {} }
        // collectLatest drops a submit still in progress when a new PagingData comes, so the
        // adapter always follows the latest shop's novelties. The effect is keyed on the adapter
        // and runs once for it.
        LaunchedEffect(noveltiesAdapter) { vm.novelties.collectLatest { noveltiesAdapter.submitData(it) } }
        // Null until the adapter reports its first load states.
        val noveltiesState by noveltiesAdapter.loadStateFlow.collectAsState(null)
        // The states composable decides whether the trailing Blocks lambda is drawn. The promotion
        // and coupon lists are collected here only for it to judge their states.
        HomeScreenHandlePagingDataStates(
            modifier = Modifier.fillMaxSize(),
            isLogWithoutRegistration = isLoginWithoutRegistration,
            isNoInternetConnection = remember { mutableStateOf(false) },
            shop = shop,
            configurator = vm.configurator,
            businessInfo = businessInfo,
            socialProjectsCount = socialProjectsCount,
            newsPagingData = news,
            noveltiesAdapter = noveltiesAdapter,
            noveltiesState = noveltiesState,
            promotionsPagingData = vm.promotions.collectAsLazyPagingItems(),
            cashBackPromosPagingData = vm.cashBackPromos.collectAsLazyPagingItems(),
            discountPromosPagingData = vm.discountPromos.collectAsLazyPagingItems(),
            // a guest has no coupons (the server keeps them for consumers): none are asked for
            couponsPagingData = (if (isLoginWithoutRegistration) emptyFlow() else vm.coupons).collectAsLazyPagingItems()
        ) { Blocks(vm, profile, rank, news, stories, novelties) }
    }

    @Composable
    private fun Blocks(
        vm: HomeFragmentVM,
        profile: Profile?,
        rank: Rank?,
        news: LazyPagingItems<BaseArticleResponse>,
        stories: List<Story>,
        novelties: LazyPagingItems<Offer>
    ) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // isBonusVisible reads the preference show_balance_in_bonuses, which is false when it
            // was never stored.
            UserBlock(
                isDemo = isLoginWithoutRegistration,
                isBonusVisible = vm.appPreferences.getBoolean("show_balance_in_bonuses", false),
                profile = profile,
                appPreferences = vm.appPreferences,
                rank = rank,
                actionRank = {
                    findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionRanks())
                },
                // a tap on the balance opens its history; a guest is asked to sign in, as the
                // toolbar's notifications do
                actionBalance = {
                    if (isLoginWithoutRegistration) {
                        // The dialog's callback closes this activity and opens the sign-in screen
                        // in its place.
                        requireContext().showLoginWithoutDialog {
                            requireActivity().finish()
                            startActivity(Intent(requireContext(), AuthActivity::class.java))
                        }
                    } else {
                        findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.transactionsHistory)
                    }
                }
            )
            // A tapped story opens the story screen by its type's value.
            StoriesBlock(stories = stories) { story ->
                findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionStory(story.type.value))
            }
            // QrBlock gets null when the host activity is not Navigable.
            QrBlock(configurator = vm.configurator, profile = profile, navigable = activity as? Navigable)
            InfoBlock(configurator = vm.configurator, profile = profile)
            // The plus and minus go to vm.incCounter and vm.decCounter, which change the current
            // shop's cart; the offer screen gets the offer's id under offer_id.
            NoveltiesBlock(
                pagingData = novelties,
                rank = vm.noveltyRank,
                shop = vm.noveltyShop,
                configurator = vm.configurator,
                decCounter = vm::decCounter,
                incCounter = vm::incCounter,
                navigateToDetail = { offer ->
                    findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.offer, bundleOf("offer_id" to offer.id))
                },
                showAll = { findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.noveltyOffers) }
            )
            // Articles open by id; showAll opens the whole news feed.
            NewsFeedBlock(
                pagingData = news,
                navigateToDetail = { article ->
                    findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionArticle(article.id))
                },
                showAll = { findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionNewsFeed()) }
            )
        }
    }

    /**
     * The home tab has no back arrow, only the main menu.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        menu { R.menu.menu_main }
    }

    /**
     * The view model comes from MainActivity's factory; the fragment must be hosted by
     * MainActivity or the cast fails.
     */
    override fun createViewModel(): HomeFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[HomeFragmentVM::class.java]
}
