/*
 * Shows a paged news list in Compose. The view model's paging flow is collected into lazy paging
 * items, wrapped by StateListScreen for its loading and empty states, and laid out as a column of
 * NewsItem cards with descriptions. Tapping a card navigates to the article destination with the
 * article's id. The toolbar shows a back arrow that navigates up and takes its title from the
 * current destination.
 */
package ua.com.wl.presentation.screens.news

import android.view.View
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestinationOf
import ua.com.wl.core.extensions.navigation.destinationTitle
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.common_view.NewsItem
import ua.com.wl.presentation.compose.state_screen.state_list_screen.StateListScreen
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent

/**
 * The news feed: the articles of the consumer's city (the Other tab's news, source "city") or of
 * the current shop or chain (the home tab's "all news", source "shop"), page by page, each with its
 * short text; a tap opens the article. It has no injected fields: its view model comes from the
 * main screen's view-model factory with this screen's arguments.
 */
@Injectable
class NewsFeedFragment : ComposeFragment<NewsFeedFragmentVM>(), Toolbared {

    /**
     * The view model is built with the activity's factory but scoped to this fragment, so each
     * feed screen gets its own instance; the cast requires the host activity to be MainActivity.
     */
    override fun createViewModel(): NewsFeedFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[NewsFeedFragmentVM::class.java]

    @Composable
    override fun Content() {
        // Without a view model, nothing is drawn.
        val vm = callbacks ?: return
        // The same lazy items feed both the state screen, which decides on loading and empty
        // states, and the list inside it.
        val news = vm.pagingData.collectAsLazyPagingItems()
        StateListScreen(
            emptyStateText = R.string.NEWS_EMPTY,
            emptyStateRes = R.drawable.pic_no_image,
            isSearchList = false,
            showLoading = true,
            searchedQuery = null,
            emptyStateUIProvider = {},
            itemsLazy = news
        ) {
            LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
                // Keying by article id keeps scroll position and item state attached to each
                // article as pages arrive; a null entry, which is a placeholder, draws nothing.
                items(count = news.itemCount, key = news.itemKey { it.id }) { index ->
                    news[index]?.let { article ->
                        NewsItem(
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                            item = article,
                            isDescription = true,
                            navigateToDetail = { openArticle(it.id) }
                        )
                    }
                }
            }
        }
    }

    private fun openArticle(articleId: Int) {
        // Navigation goes through findNavControllerOrNull with this screen's destination id, and
        // nothing happens when it returns null.
        findNavControllerOrNull(R.id.newsFeedFragment)
            ?.navigate(R.id.article, bundleOf("news_item_id" to articleId))
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        // The title is null when no current destination is found for this fragment.
        title { currentDestinationOf(this@NewsFeedFragment)?.destinationTitle }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
