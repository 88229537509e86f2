/*
 * Shows paged articles as a horizontally scrolling strip under a titled header with a "show all"
 * action, and composes nothing while the paging source holds no items. Articles are read by index
 * from LazyPagingItems, so reading an item inside the row can also prompt the next page to load.
 * After the articles, the row adds a fixed spacer and, while more items are loading, a loading
 * cell.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.tride.R
import ua.com.wl.dlp.data.api.responses.news.BaseArticleResponse
import ua.com.wl.presentation.compose.common_view.NewsItem
import ua.com.wl.presentation.compose.state_screen.isLoadingMore

@Composable
fun NewsFeedBlock(
    pagingData: LazyPagingItems<BaseArticleResponse>,
    navigateToDetail: (BaseArticleResponse) -> Unit,
    showAll: () -> Unit
) {
    // When itemCount is 0, for example before the first page arrives or when the feed is empty,
    // neither the title nor the row is composed, so the block takes no space.
    if (pagingData.itemCount > 0) {
        ListTitle(title = R.string.ARTICLES, showAll = showAll)
        LazyRow(
            modifier = Modifier.fillMaxSize().padding(
                start = 12.dp,
                top = 16.dp
            ),
            state = rememberLazyListState(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Keys come from each article's id, and LazyRow requires them to be unique. Indexed
            // access can return null for a placeholder slot, and such a slot renders nothing.
            items(
                count = pagingData.itemCount,
                key = pagingData.itemKey { it.id }
            ) { index ->
                pagingData[index]?.let { newsItem ->
                    NewsItem(
                        modifier = Modifier
                            .padding(4.dp)
                            .width(getContentWidth().dp),
                        item = newsItem,
                        navigateToDetail = navigateToDetail
                    )
                }
            }
            // trailing space after the last article
            item {
                Spacer(modifier = Modifier.width(8.dp))
            }
            // The loading cell is added only while isLoadingMore is true, so it always comes after
            // the trailing spacer.
            if (pagingData.loadState.isLoadingMore) {
                item {
                    LoadingItem()
                }
            }
        }
    }
}
