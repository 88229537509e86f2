/*
 * Draws the chain screen in Compose from three LiveData of its view model: the chain, its shops
 * and the load state. The chain's name and an info button appear once the chain is known. Below
 * them go a spinner while loading, or the error text with a retry that sets LOAD on the view
 * model's uiEvent, then the shop rows, each navigating to its shop by id. The view model comes
 * from an assisted factory given the fragment's arguments, which carry the chain id.
 */
package ua.com.wl.presentation.screens.chain

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.safeNavController
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.toolbarContent

/**
 * A chain (argument "chain_id"): its name, the way to its info and its shops, each opening the
 * shop; while it loads a progress, a failed load its error with a retry.
 */
@Injectable
class ChainFragment : ComposeFragment<ChainFragmentVM>(), Toolbared, Navigabless {

    /**
     * createViewModel reads this field, so it has to be injected by then.
     */
    @Inject
    lateinit var viewModelFactory: ChainFragmentVM.Factory

    override fun getToolbarContent(): ToolbarContent? =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
        }

    @Composable
    override fun Content() {
        // Nothing is drawn until the view model exists.
        val vm = callbacks ?: return
        val chain by vm.chain.observeAsState()
        val shops by vm.shops.observeAsState()
        val state by vm.uiState.observeAsState()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            chain?.let {
                Text(text = it.name.orEmpty(), fontWeight = FontWeight.Bold)
                // safeNavController may return null, and then the tap does nothing.
                TextButton(onClick = {
                    safeNavController(R.id.chainFragment)?.navigate(ChainFragmentDirections.ChainInfo(vm.chainId))
                }) { Text(stringResource(R.string.CHAIN_INFO)) }
            }
            when (val current = state) {
                is UiState.Loading -> CircularProgressIndicator()
                is UiState.Failure -> {
                    Text(text = current.message(LocalContext.current))
                    // A state flow passes on only a changed value, so this starts a load only if
                    // uiEvent no longer holds LOAD. The view model calls resetEvents on it at the
                    // end of every load.
                    Button(onClick = { vm.uiEvent.value = UiEvent.LOAD }) {
                        Text(stringResource(R.string.TRY_MORE_TITLE))
                    }
                }
                else -> {}
            }
            // The heading shows only when the list has at least one shop; null and empty both hide
            // it.
            if (!shops.isNullOrEmpty()) {
                Text(text = stringResource(R.string.CHAIN_SHOPS), fontWeight = FontWeight.Bold)
            }
            shops.orEmpty().forEach { shop ->
                Column(modifier = Modifier.fillMaxWidth().clickable {
                    safeNavController(R.id.chainFragment)?.navigate(ChainFragmentDirections.Shop(shop.id))
                }.padding(vertical = 10.dp)) {
                    Text(text = shop.name.orEmpty())
                    // A null or empty address adds no second line.
                    shop.address?.takeIf { it.isNotEmpty() }?.let { Text(text = it) }
                }
                HorizontalDivider()
            }
        }
    }

    /**
     * The factory ignores modelClass and always builds a ChainFragmentVM from the fragment's
     * arguments. The unchecked cast holds because get asks for that class.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        }).get(ChainFragmentVM::class.java)
}
