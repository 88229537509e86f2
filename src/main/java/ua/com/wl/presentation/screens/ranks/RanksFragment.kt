/*
 * Shows the ranks in Compose, inside a plain ComposeView returned from onCreateView. The view
 * model is built by MainActivity's factory and scoped to this fragment; it loads once and exposes
 * a StateFlow of UiState. The content shows nothing while loading, a scrolling column of RankRow
 * on success, and the failure's message otherwise. RankRow picks at most one mark per rank from
 * its flags.
 */
package ua.com.wl.presentation.screens.ranks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent

/**
 * The programme's ranks, opened from the home tab's rank block or a rank push: each rank with
 * whether the consumer has passed it, holds it or works toward it. It has no injected fields: its
 * view model comes from the main screen's factory.
 */
class RanksFragment : BaseFragment(), Toolbared, Navigabless {

    /**
     * An empty ComposeView; its content is set in onViewCreated, once the view model is at hand.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires MainActivity as host. Scoping to the fragment keeps the loaded ranks
        // across view rebuilds.
        val vm = ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[RanksFragmentVM::class.java]
        (view as ComposeView).setContent {
            // Recomposes on every new state; the first value is Loading.
            val state by vm.ranks.collectAsState()
            // Loading and any other state show nothing at all, and a success with no ranks shows
            // an empty column.
            when (val ranks = state) {
                is UiState.Success -> Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                    ranks.data.forEach { RankRow(it) }
                }
                is UiState.Failure -> Text(ranks.message(requireContext()), Modifier.padding(16.dp))
                else -> Unit
            }
        }
    }

    /**
     * Back arrow that navigates up, titled with the current destination's title.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { getCurrentDestination()?.getDestinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}

@Composable
private fun RankRow(rank: RankResponse) {
    // Checked in this order, so a rank gets one mark at most: a rank both highlighted and passed
    // shows as current, and a rank with no flag set shows no mark.
    val mark = when {
        rank.isHighlighted -> R.string.ranks_current
        rank.isNextToReach -> R.string.ranks_next
        rank.isPassed -> R.string.ranks_passed
        else -> null
    }
    Column(Modifier.padding(vertical = 8.dp)) {
        // A null name shows as empty text; only the highlighted rank is bold.
        Text(rank.name.orEmpty(), fontWeight = if (rank.isHighlighted) FontWeight.Bold else null)
        mark?.let { Text(stringResource(it)) }
    }
}
