/*
 * Draws the referral rules sheet in Compose from the business data of the invite screen's view
 * model, which it shares with that screen instead of loading it again.
 */
package ua.com.wl.presentation.screens.referral.invite.info

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import io.uployal.tride.R
import ua.com.wl.archetype.mvvm.view.fragment.dialog.ComposeBottomSheetFragment
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.referral.invite.InviteFragmentVM

/**
 * How the referral programme works, as a sheet over the invite screen: a friend joins by the
 * consumer's code, each gets the business's reward. It reads the invite screen's view model.
 */
class InviteInfoFragment : ComposeBottomSheetFragment() {

    @Composable
    override fun Content() {
        // Keyed to the parent fragment with the activity's factory, so it gets the invite screen's
        // own instance. The sheet must be a child of that screen inside MainActivity, or the
        // lookup or the cast fails.
        val vm = ViewModelProvider(requireParentFragment(), (requireActivity() as MainActivity).viewModelFactory)[InviteFragmentVM::class.java]
        // Null until the flow emits, so at first only the title and the sharing line show.
        val info by vm.businessInfo.collectAsState(null)
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(stringResource(R.string.invite_info_title), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.invite_info_share))
            info?.let {
                Text(stringResource(R.string.invite_info_friend_reward, it.refsysFollowerReward))
                // A percentage business with an empty cashback text still gets the leader's reward
                // line.
                if (it.isPercentage && it.refsysLeaderFirstCashBackReward.isNotEmpty()) {
                    Text(stringResource(R.string.invite_info_your_cashback, it.refsysLeaderFirstCashBackReward))
                } else {
                    Text(stringResource(R.string.invite_info_your_reward, it.refsysLeaderReward))
                }
            }
        }
    }
}
