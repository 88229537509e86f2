/*
 * Draws a chain's info screen in Compose from the view model's chain and business site. It shows
 * the name in bold, an about section when the chain's text is not blank, and a contacts section
 * with phone and site. The view model comes from the injected ViewModelFactories' stateful
 * factory, which is given the context, the fragment and its arguments.
 */
package ua.com.wl.presentation.screens.chain.chain_info

import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import javax.inject.Inject
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.archetype.mvvm.view.fragment.FragmentViewModelCallbacks
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.di.dagger.factories.ViewModelFactories
import ua.com.wl.core.extensions.navigation.currentDestination
import ua.com.wl.core.extensions.navigation.titleText
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.toolbarContent

/** A chain's info (argument "chain_id"): its name, what it says about itself and its contacts. */
@Injectable
class ChainInfoFragment : ComposeFragment<ChainInfoFragmentVM>(), Toolbared, Navigabless {

    /**
     * createViewModel reads this field, so it must be injected before then.
     */
    @Inject
    lateinit var viewModelFactories: ViewModelFactories

    override fun getToolbarContent(): ToolbarContent? =
        toolbarContent {
            navigationIcon { R.drawable.ic_nav_back }
            title { currentDestination()?.titleText() }
            navigationClickListener { View.OnClickListener { findNavController().navigateUp() } }
        }

    @Composable
    override fun Content() {
        val vm = callbacks ?: return
        val chain by vm.chain.observeAsState()
        val businessSite by vm.businessSite.observeAsState()
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            // The name is empty until the chain is loaded.
            Text(text = chain?.name.orEmpty(), fontWeight = FontWeight.Bold)
            chain?.about?.takeIf { it.isNotBlank() }?.let {
                Text(text = stringResource(R.string.ABOUT_US), fontWeight = FontWeight.Bold)
                Text(text = it)
            }
            // The chain's own site wins even when blank, because the elvis falls back only on
            // null; a blank value is then filtered out. For example, with phone null, site null
            // and a business site set, the business site is the only line. With a phone set and
            // site "", only the phone is shown.
            val contacts = listOfNotNull(chain?.contacts?.phone, chain?.contacts?.site ?: businessSite)
                .filter { it.isNotBlank() }
            if (contacts.isNotEmpty()) {
                Text(text = stringResource(R.string.CONTACTS), fontWeight = FontWeight.Bold)
                contacts.forEach { Text(text = it) }
            }
        }
    }

    /**
     * requireContext is called here, so this needs the fragment to be attached.
     */
    override fun createViewModel(): FragmentViewModelCallbacks =
        ViewModelProvider(
            this,
            viewModelFactories.extraAssistedStatefulFactory(requireContext(), this, arguments)
        ).get(ChainInfoFragmentVM::class.java)
}
