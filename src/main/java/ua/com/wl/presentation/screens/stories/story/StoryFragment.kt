/*
 * Hosts a consumer story in Compose. The view model's story flow drives StoryScreen, whose
 * callbacks mark page 1 seen, open the birthday reward sheet or go back. The reward sheet is a
 * bottom sheet dialog with its own ComposeView, which collects the view model's business flow and
 * draws the reward items, the days text and the confetti from it. The view model must come from
 * MainActivity's factory, so this screen only works when hosted in MainActivity.
 */
package ua.com.wl.presentation.screens.stories.story

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.ComposeFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent

/**
 * A story of the consumer's (home's story row opens it by type). The birthday story's reward
 * opens in a sheet with the confetti. It has no injected fields: its view model comes from the
 * main screen's view-model factory with this screen's arguments.
 */
@Injectable
class StoryFragment : ComposeFragment<StoryFragmentVM>(), Toolbared {

    /**
     * requireActivity() is cast to MainActivity, which throws ClassCastException under any other
     * activity. A ViewModelProvider keyed on this fragment keeps one StoryFragmentVM for the
     * fragment across recreation.
     */
    override fun createViewModel(): StoryFragmentVM =
        ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[StoryFragmentVM::class.java]

    @Composable
    override fun Content() {
        // Draws nothing while no view model is attached.
        val vm = callbacks ?: return
        val story by vm.story.collectAsState(initial = null)
        // The screen stays blank until a story is stored. onSeen always passes page 1, the only
        // page this screen marks.
        story?.let {
            StoryScreen(
                story = it,
                onSeen = { vm.markViewed(page = 1) },
                onReward = { showReward(vm) },
                onClose = { findNavController().navigateUp() }
            )
        }
    }

    /** The birthday reward: its bonuses and cashback, and the days around the birthday it lasts. */
    private fun showReward(vm: StoryFragmentVM) {
        // A new dialog is built on every tap, each with its own ComposeView and its own collection
        // of business. By default that composition is disposed when the view leaves the window.
        val dialog = BottomSheetDialog(requireContext())
        dialog.setContentView(ComposeView(requireContext()).apply {
            setContent {
                // the business info follows as it is loaded again
                val business by vm.business.collectAsState(initial = null)
                // The sheet stays empty until the business info has been read once.
                business?.let { RewardSheet(it) }
            }
        })
        // Set before show(), so the listener is in place for the first show.
        dialog.setOnShowListener(BottomSheetOnShowListener(this))
        dialog.show()
    }

    @Composable
    private fun RewardSheet(business: BusinessInfoPrefs) {
        // the confetti under the reward's texts, not over them
        Column {
            // The rewards use the business's values as format arguments: rewardInBonuses for the
            // bonuses string, cashBackPercentage for the cashback string, and startDaysReward and
            // endDaysReward for the days text.
            Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    StoryRewardItem(
                        modifier = Modifier,
                        drawableRes = R.drawable.ic_coins,
                        reward = stringResource(R.string.STORY_REWARD_BONUSES, business.rewardInBonuses)
                    )
                    StoryRewardItem(
                        modifier = Modifier,
                        drawableRes = R.drawable.ic_history_gift,
                        reward = stringResource(R.string.STORY_REWARD_CASHBACK, business.cashBackPercentage)
                    )
                }
                Text(
                    stringResource(R.string.STORY_REWARD_DAYS, business.startDaysReward, business.endDaysReward),
                    modifier = Modifier.padding(top = 16.dp)
                )
            }
            // The fixed 200 dp height sets how much room the confetti gets across the sheet's full
            // width.
            Box(modifier = Modifier.fillMaxWidth().height(200.dp)) { StoryConfettiAnimation() }
        }
    }

    /**
     * The toolbar's back icon goes up the navigation stack, just as the screen's close button
     * does.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        icon { R.drawable.ic_nav_back }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
