/*
 * Draws the city selector in Compose from its view model's flows: the search text, the consumer's
 * city, the paged cities and the done and failed flags. Typing writes searchQuery, which drives
 * the paged list. Tapping a row calls selectCity with whether the login skipped registration. An
 * error line shows while failed is true, and once done turns true a LaunchedEffect pops this
 * screen. The view model comes from an assisted factory given the fragment's arguments.
 */
package ua.com.wl.presentation.screens.city_selector

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.findNavControllerOrNull
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.main.isLoginWithoutRegistration
import ua.com.wl.presentation.toolbarContent

/**
 * The city selector of the main screens (destination citySelectorFragment, opened by the shop
 * selector's city row): a search field over the cities, the consumer's own one marked; a tapped
 * city becomes the consumer's city and the screen closes.
 */
@Injectable
class CitySelectorFragment : ComposeFragment<CitySelectorFragmentVM>(), Toolbared, Navigabless {

    /**
     * createViewModel reads this field, so it must be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: CitySelectorFragmentVM.Factory

    override fun getToolbarContent(): ToolbarContent =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener {
                // A null controller leaves the tap doing nothing.
                View.OnClickListener { navController()?.popBackStack() }
            }
        }

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val query by vm.searchQuery.collectAsState()
        // This starts as null, so no row is bold until the consumer's city first arrives.
        val nativeCity by vm.nativeCity.collectAsState(initial = null)
        val done by vm.done.collectAsState()
        val failed by vm.failed.collectAsState()
        val cities = vm.cities.collectAsLazyPagingItems()
        // Keyed on done, the effect reruns only when done changes. The shown view model only ever
        // sets done to true.
        LaunchedEffect(done) {
            if (done) navController()?.popBackStack()
        }
        Column(modifier = Modifier.fillMaxSize()) {
            // Each keystroke goes straight into searchQuery; the view model debounces it before
            // querying.
            OutlinedTextField(
                value = query,
                onValueChange = { vm.searchQuery.value = it },
                placeholder = { Text(stringResource(R.string.SEARCH_CITY)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth().padding(16.dp)
            )
            if (failed) {
                Text(
                    text = stringResource(R.string.CITY_CHANGE_ERROR),
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
            LazyColumn(modifier = Modifier.fillMaxSize()) {
                // Rows are keyed by city id, and Compose needs these keys to be unique among
                // loaded rows. The key lets a row keep its identity as pages load.
                items(count = cities.itemCount, key = cities.itemKey { it.id }) { index ->
                    val city = cities[index] ?: return@items
                    Text(
                        text = city.name,
                        fontWeight = if (city.id == nativeCity?.id) FontWeight.Bold else FontWeight.Normal,
                        modifier = Modifier.fillMaxWidth()
                            .clickable { vm.selectCity(city, isLoginWithoutRegistration) }
                            .padding(horizontal = 16.dp, vertical = 14.dp)
                    )
                    HorizontalDivider()
                }
            }
        }
    }

    /**
     * Looks up the controller for citySelectorFragment; a null result skips the pop.
     */
    private fun navController() = findNavControllerOrNull(R.id.citySelectorFragment)

    /**
     * Builds a CitySelectorFragmentVM from the fragment's arguments whatever modelClass asks for.
     * The cast holds because the call below requests that class.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        })[CitySelectorFragmentVM::class.java]
}
