/*
 * A Compose screen that collects the search text and the paged cities from
 * AuthCitySelectorFragmentVM. Typing writes straight into the view model's query, and the list
 * reacts through the view model's debounced pipeline. A single when expression picks one of four
 * bodies, from the item count and the refresh load states. A tapped row goes to onCityClick; the
 * row itself does not change any state.
 */
package ua.com.wl.presentation.screens.auth.city_selector

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.shop.City
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException

/**
 * The city list of sign-up: a search field over the cities, the one chosen before marked; a tap
 * on a city hands it to [onCityClick].
 */
@Composable
fun AuthCitySelectorScreen(vm: AuthCitySelectorFragmentVM, onCityClick: (City) -> Unit) {
    // The text lives in the view model, so it outlives this composition.
    val query by vm.searchQuery.collectAsState()
    // Collected here so paging can fetch more as rows are drawn.
    val cities = vm.cities.collectAsLazyPagingItems()
    Column(modifier = Modifier.fillMaxSize()) {
        // Each keystroke goes to the flow unchanged. Trimming and waiting happen in the view
        // model.
        OutlinedTextField(
            value = query,
            onValueChange = { vm.searchQuery.value = it },
            placeholder = { Text(stringResource(R.string.SEARCH_CITY)) },
            singleLine = true,
            trailingIcon = if (query.isEmpty()) null else {
                {
                    // Clearing sets an empty query, which skips the debounce and lists every city
                    // at once.
                    IconButton(onClick = { vm.searchQuery.value = "" }) {
                        // The clear icon shows only while there is text.
                        Icon(painterResource(R.drawable.ic_close), stringResource(R.string.CLEAR_SEARCH))
                    }
                }
            },
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        )
        // null when the pager has no remote mediator. In that case only the local refresh state
        // counts.
        val remote = cities.loadState.mediator?.refresh
        val local = cities.loadState.source.refresh
        // The order matters. Rows win over everything, so a refresh keeps the list visible. The
        // spinner shows only while nothing is loaded. The error shows only when the list is empty
        // and loading has stopped.
        when {
            cities.itemCount > 0 -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Keys are the city ids. LazyColumn requires unique keys, so a repeated id fails.
                items(count = cities.itemCount, key = cities.itemKey { it.id }) { index ->
                    cities[index]?.let { city ->
                        CityRow(city, chosen = city.id == vm.selectedCityId, onClick = { onCityClick(city) })
                    }
                }
            }
            // Either source loading shows the spinner, but only when the list is empty.
            remote is LoadState.Loading || local is LoadState.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }
            // A NoElementsException means "no results" and falls through to the empty text. Errors
            // from the local source also reach the empty text, not this block.
            remote is LoadState.Error && remote.error !is NoElementsException -> Column(
                modifier = Modifier.fillMaxWidth().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Shown together with a retry button, never together with rows.
                Text(stringResource(R.string.CITIES_LOAD_ERROR))
                // Retries the failed load of the current pager.
                Button(onClick = { cities.retry() }) { Text(stringResource(R.string.TRY_MORE_TITLE)) }
            }
            else -> Text(
                text = stringResource(R.string.SEARCH_CITIES_EMPTY_TITLE),
                modifier = Modifier.fillMaxWidth().padding(24.dp)
            )
        }
    }
}

/**
 * One row: the city's name and a divider.
 */
@Composable
private fun CityRow(city: City, chosen: Boolean, onClick: () -> Unit) {
    // The city chosen before is drawn in bold. The whole row is the tap target.
    Text(
        text = city.name,
        fontWeight = if (chosen) FontWeight.Bold else FontWeight.Normal,
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 14.dp)
    )
    // Drawn after every row, including the last.
    HorizontalDivider()
}
