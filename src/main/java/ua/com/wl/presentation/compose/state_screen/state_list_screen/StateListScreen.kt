/*
 * Chooses what a paged list screen shows from its item count and refresh state, and provides the
 * empty and error stubs that it and other screens use. All stubs share StubColumn's layout, which
 * either centres in the whole height or sits near the top.
 */
package ua.com.wl.presentation.compose.state_screen.state_list_screen

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import io.uployal.tride.R
import ua.com.wl.presentation.compose.state_screen.LoadingState
import ua.com.wl.presentation.views.stub_utils.getErrorDescription
import ua.com.wl.presentation.views.stub_utils.getErrorIconRes

/**
 * A paged list with its states: loading, failed (with retry), empty and the list itself. On a
 * search list ([isSearchList]) nothing searched yet shows [emptyStateUIProvider] instead of the
 * empty state ([emptyStateRes] with [emptyStateText]); [showLoading] shows the first load's
 * progress.
 */
@Composable
fun <T : Any> StateListScreen(
    @StringRes emptyStateText: Int,
    @DrawableRes emptyStateRes: Int,
    isSearchList: Boolean,
    showLoading: Boolean,
    searchedQuery: String?,
    emptyStateUIProvider: @Composable () -> Unit,
    itemsLazy: LazyPagingItems<T>,
    listItemTypeWithContent: @Composable () -> Unit,
) {
    // Only the refresh state matters here; append failures are left to the list content.
    val refresh = itemsLazy.loadState.refresh
    // Order matters: loaded items win over every state, so a failed or running reload keeps the
    // items on screen.
    when {
        itemsLazy.itemCount > 0 -> listItemTypeWithContent()
        // A search list with no query shows its own prompt, even while loading or after a failure.
        isSearchList && searchedQuery.isNullOrBlank() -> emptyStateUIProvider()
        // With showLoading false and refresh still loading, no branch before else matches, so the
        // empty stub shows during the load.
        showLoading && refresh is LoadState.Loading -> LoadingState()
        // The error text is the same for every kind of failure, unlike ErrorStateListScreen.
        refresh is LoadState.Error -> Column(
            modifier = Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(stringResource(R.string.LIST_LOAD_ERROR), textAlign = TextAlign.Center)
            // retry asks the paging items to repeat the failed load.
            Button(onClick = { itemsLazy.retry() }) { Text(stringResource(R.string.TRY_MORE_TITLE)) }
        }
        else -> EmptyStateListScreen(Modifier, stringResource(emptyStateText), painterResource(emptyStateRes), fillMaxHeight = false)
    }
}

/** A screen's empty stub: [img] over [title]; centred in the whole height when [fillMaxHeight]. */
@Composable
fun EmptyStateListScreen(modifier: Modifier, title: String, img: Painter, fillMaxHeight: Boolean) {
    StubColumn(modifier, fillMaxHeight) {
        Image(img, contentDescription = null, modifier = Modifier.size(160.dp))
        // The 54dp side padding narrows long titles so they wrap.
        Text(text = title, textAlign = TextAlign.Center, modifier = Modifier.padding(horizontal = 54.dp, vertical = 16.dp))
    }
}

/** A screen's failure stub: the icon and text of [e]'s kind of failure (see stub_utils). */
@Composable
fun ErrorStateListScreen(modifier: Modifier, e: Throwable?, fillMaxHeight: Boolean) {
    StubColumn(modifier, fillMaxHeight) {
        Image(painterResource(getErrorIconRes(e)), contentDescription = null, modifier = Modifier.size(160.dp))
        Text(
            text = getErrorDescription(LocalContext.current, e),
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(horizontal = 54.dp, vertical = 16.dp)
        )
    }
}

/**
 * With fillMaxHeight the column takes the full size and centres its content vertically; without
 * it, the column takes the full width, starts 48dp from the top and stacks its content downward.
 */
@Composable
private fun StubColumn(modifier: Modifier, fillMaxHeight: Boolean, content: @Composable () -> Unit) = Column(
    modifier = if (fillMaxHeight) modifier.fillMaxSize() else modifier.fillMaxWidth().padding(top = 48.dp),
    verticalArrangement = if (fillMaxHeight) Arrangement.Center else Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) { content() }
