/*
 * Shows one shop in Compose. An injected factory builds the view model from the fragment's
 * arguments, and the view model supplies the shop and the load state as LiveData. A retry sends a
 * LOAD event back through its uiEvents. Once the shop is known, the info page is attached as a
 * child fragment in a container view made inside the composition. That child is removed again when
 * the view is destroyed. A first start that finds the position event pending turns it into a plain
 * load.
 */
package ua.com.wl.presentation.screens.shop

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiEvent
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.shop.shop_info.ShopInfoFragment
import ua.com.wl.presentation.toolbarContent

/**
 * A shop (argument "shop_id"): its name and address over its info page ([ShopInfoFragment]); while
 * it loads a progress, a failed load its error with a retry.
 */
@Injectable
class ShopFragment : ComposeFragment<ShopFragmentVM>(), Toolbared, Navigabless {

    /**
     * createViewModel reads this factory, so it must be injected before the view model is first
     * requested.
     */
    @Inject
    lateinit var viewModelFactory: ShopFragmentVM.Factory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // No location client runs here: the shop loads without the consumer's position.
        if (savedInstanceState == null && callbacks?.uiEvents?.value == ShopUiEvent.GeoPosition) {
            // Only on a fresh start, never on restore, and only while the pending event is the
            // position one.
            callbacks?.uiEvents?.value = UiEvent.LOAD
        }
    }

    override fun getToolbarContent(): ToolbarContent? =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            // The title is the label of the navigation destination currently shown.
            title { currentDestination()?.titleText() }
            navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
        }

    @Composable
    override fun Content() {
        // Without the view model's callbacks, the fragment composes nothing.
        val vm = callbacks ?: return
        val shop by vm.shopDetails.observeAsState()
        val state by vm.uiState.observeAsState()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            shop?.let {
                Text(text = it.name.orEmpty(), fontWeight = FontWeight.Bold)
                // A missing or empty address adds no line.
                it.address?.takeIf { address -> address.isNotEmpty() }?.let { address -> Text(text = address) }
            }
            when (val current = state) {
                is UiState.Loading -> CircularProgressIndicator()
                is UiState.Failure -> {
                    Text(text = current.message(LocalContext.current))
                    // Retry posts the same LOAD event that a fresh start uses, so the view model
                    // loads the shop again.
                    Button(onClick = { vm.uiEvents.value = UiEvent.LOAD }) {
                        Text(stringResource(R.string.TRY_MORE_TITLE))
                    }
                }
                else -> {}
            }
            // The info page is added only once a shop is loaded. A missing "shop_id" gives 0.
            if (shop != null) ShopInfoPage(arguments?.getInt("shop_id") ?: 0)
        }
    }

    /**
     * The info page leaves with the view: coming back, the container is composed only after the
     * child fragments would be put back into it.
     */
    override fun onDestroyView() {
        // commitNow removes the child before the view goes away. State loss is allowed because
        // this can run after the state was saved.
        childFragmentManager.findFragmentById(R.id.shop_info_container)?.let { childFragmentManager.commitNow(allowStateLoss = true) { remove(it) } }
        super.onDestroyView()
    }

    /** The info page, a child fragment in a container of this screen. */
    @Composable
    private fun ShopInfoPage(shopId: Int) {
        // The container gets the fixed id shop_info_container, which onDestroyView uses to find
        // the child again.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context -> FragmentContainerView(context).apply { id = R.id.shop_info_container } },
            update = { container ->
                if (childFragmentManager.findFragmentById(container.id) == null) {
                    // update runs again on recomposition, so a page already in the container is
                    // kept rather than replaced.
                    childFragmentManager.commit {
                        // A missing "rubric_name" is passed as an empty string.
                        replace(container.id, ShopInfoFragment.newInstance(shopId, arguments?.getString("rubric_name").orEmpty()))
                    }
                }
            }
        )
    }

    /**
     * The provider keeps the view model per fragment, so the factory runs only the first time,
     * with the arguments bundle of that moment. modelClass is ignored.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.create(arguments) as T
        }).get(ShopFragmentVM::class.java)
}
