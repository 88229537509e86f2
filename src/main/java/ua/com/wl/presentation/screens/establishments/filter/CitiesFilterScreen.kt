/*
 * Shows the filter's city list as radio rows, with an apply button pinned below it. Both a row tap
 * and its radio write the city id to selectedCityId. The view model then remaps the pages so the
 * new row is marked, and selected, collected from the same flow, enables the button, which calls
 * onApply with that id.
 */
package ua.com.wl.presentation.screens.establishments.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.tride.R

/**
 * The cities, the picked one marked; a tap picks a city, the apply button hands it to [onApply]
 * (enabled once a city is picked).
 */
@Composable
fun CitiesFilterScreen(vm: CitiesFilterFragmentVM, onApply: (Int) -> Unit) {
    val cities = vm.cities.collectAsLazyPagingItems()
    val selected by vm.selectedCityId.collectAsState()
    Column(modifier = Modifier.fillMaxSize()) {
        // weight(1f) gives the list the space left after the button, which stays at the bottom.
        Box(modifier = Modifier.weight(1f)) {
            when {
                cities.itemCount > 0 -> LazyColumn(modifier = Modifier.fillMaxSize()) {
                    // Rows are keyed by city id, so they keep their identity when the pages are
                    // remapped after a pick.
                    items(count = cities.itemCount, key = cities.itemKey { it.id }) { index ->
                        cities[index]?.let { city ->
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable { vm.selectedCityId.value = city.id }
                                    .padding(horizontal = 16.dp, vertical = 4.dp),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(selected = city.isSelected, onClick = { vm.selectedCityId.value = city.id })
                                Text(text = city.name)
                            }
                            HorizontalDivider()
                        }
                    }
                }
                // Rows already shown win over any refresh state, and the spinner shows only with
                // no rows; any other case, a failed load or a finished one with no cities, shows
                // the load-error text.
                cities.loadState.refresh is LoadState.Loading -> CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center)
                )
                else -> Text(
                    text = stringResource(R.string.CITIES_LOAD_ERROR),
                    modifier = Modifier.fillMaxWidth().padding(24.dp)
                )
            }
        }
        // A null pick leaves the button disabled, and the let keeps onApply from ever receiving
        // null.
        Button(
            onClick = { selected?.let(onApply) },
            enabled = selected != null,
            modifier = Modifier.fillMaxWidth().padding(16.dp)
        ) { Text(stringResource(R.string.APPLY)) }
    }
}
