package ua.com.wl.presentation.screens.home

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.presentation.Navigable
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.auth.AuthActivity
import ua.com.wl.presentation.screens.home.ui.InfoBlock
import ua.com.wl.presentation.screens.home.ui.NewsFeedBlock
import ua.com.wl.presentation.screens.home.ui.NoveltiesBlock
import ua.com.wl.presentation.screens.home.ui.QrBlock
import ua.com.wl.presentation.screens.home.ui.StoriesBlock
import ua.com.wl.presentation.screens.home.ui.UserBlock
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.showLoginWithoutDialog

/**
 * The home tab: the consumer's greeting or rank with the balance, the card's QR code (a tap opens
 * the card tab), the consumer's stories, the info block, the novelties (all of them on NoveltyOffersFragment) and the news row. It has no injected fields of its own: its view model comes
 * from the main screen's view-model factory.
 */
@Injectable
class HomeFragment : ComposeFragment<HomeFragmentVM>(), Toolbared {

    /** True when the consumer entered without registering: the blocks show the demo user. */
    private val isDemo: Boolean
        get() = activity?.intent?.getBooleanExtra("LOGIN_WITHOUT_REGISTRATION", false) == true

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val profile by vm.profile.observeAsState()
        val rank by vm.rank.observeAsState()
        val news = vm.news.collectAsLazyPagingItems()
        val stories by vm.stories.observeAsState(emptyList())
        val novelties = vm.novelties.collectAsLazyPagingItems()
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            UserBlock(
                isDemo = isDemo,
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
                    if (isDemo) {
                        requireContext().showLoginWithoutDialog {
                            requireActivity().finish()
                            startActivity(Intent(requireContext(), AuthActivity::class.java))
                        }
                    } else {
                        findNavControllerOrNull(R.id.homeFragment)?.navigate(R.id.transactionsHistory)
                    }
                }
            )
            StoriesBlock(stories = stories) { story ->
                findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionStory(story.type.value))
            }
            QrBlock(configurator = vm.configurator, profile = profile, navigable = activity as? Navigable)
            InfoBlock(configurator = vm.configurator, profile = profile)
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
            NewsFeedBlock(
                pagingData = news,
                navigateToDetail = { article ->
                    findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionArticle(article.id))
                },
                showAll = { findNavControllerOrNull(R.id.homeFragment)?.navigate(HomeFragmentDirections.actionNewsFeed()) }
            )
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        menu { R.menu.menu_main }
    }

    override fun createViewModel(): HomeFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[HomeFragmentVM::class.java]
}
