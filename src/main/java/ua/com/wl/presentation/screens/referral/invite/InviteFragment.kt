/*
 * Builds the invite screen in Compose and routes its actions. It reads five streams from the view
 * model, which is built by MainActivity's factory and scoped to this fragment: the profile with
 * the consumer's code and link, the business info for the invite text, the activation result, the
 * missing-code flag and the paged referrals. A friend's code stays in local state until the
 * activate button sends it. The share buttons send a text built from the invite text, the code and
 * the link to one app, or to the system chooser when that app is absent.
 */
package ua.com.wl.presentation.screens.referral.invite

import androidx.compose.runtime.livedata.observeAsState
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.dlp.domain.exceptions.api.consumer.referral.ReferralException
import ua.com.wl.dlp.domain.exceptions.pagination.NoElementsException
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.screens.referral.invite.info.InviteInfoFragment
import ua.com.wl.presentation.toolbarContent
import ua.com.wl.utils.SocialMedia

/**
 * Invite friends, opened from the Other tab's banner: the call to invite with the business's
 * reward, the consumer's own code, and a field to join by a friend's code; a refused code shows
 * the server's reason. How it works opens [InviteInfoFragment]; the invite goes out through the
 * apps that [SocialMedia] names; below, the friends who joined by the consumer's code. It has no
 * injected fields: its view model comes from the main screen's factory.
 */
@Injectable
class InviteFragment : BaseFragment(), Toolbared, Navigabless {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast requires MainActivity as host.
        val vm = ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[InviteFragmentVM::class.java]
        (view as ComposeView).setContent {
            val profile by vm.profile.observeAsState()
            // Null until the flow first emits, so inviteText is first called with null business
            // info.
            val businessInfo by vm.businessInfo.collectAsState(null)
            val activation by vm.activation.collectAsState()
            val isCodeMissing by vm.isCodeMissing.collectAsState()
            val referrals = vm.referrals.collectAsLazyPagingItems()
            // Kept with remember only: it survives recomposition, but a new view starts with an
            // empty field.
            var code by remember { mutableStateOf("") }
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(inviteText(requireContext(), businessInfo, displayBonusInfo = true))
                // Shown through the child fragment manager under the INFO tag, so the dialog
                // belongs to this fragment.
                TextButton(onClick = { InviteInfoFragment().show(childFragmentManager, INFO) }) {
                    Text(stringResource(R.string.invite_how_it_works))
                }
                // Without a referral code, neither the code line nor the share buttons appear.
                profile?.referralCode?.let { referralCode ->
                    Text(stringResource(R.string.invite_your_code, referralCode))
                    // Rebuilt on each recomposition; a missing referral link becomes an empty
                    // string inside the text.
                    val text = getString(
                        R.string.invite_share_text,
                        inviteText(requireContext(), businessInfo, displayBonusInfo = true),
                        referralCode,
                        profile?.referralUrl.orEmpty()
                    )
                    FlowRow {
                        // One button per SocialMedia entry, in the enum's order.
                        SocialMedia.entries.forEach { media ->
                            TextButton(onClick = { share(media, text) }) {
                                Row(verticalAlignment = Alignment.CenterVertically) {
                                    Icon(painterResource(media.icon), contentDescription = null)
                                    Text(media.label())
                                }
                            }
                        }
                    }
                }
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    label = { Text(stringResource(R.string.invite_friend_code)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // Sends the field exactly as typed, including an empty string.
                Button(onClick = { vm.activate(code) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.invite_activate))
                }
                when {
                    // The missing-code message takes precedence over the activation result;
                    // Loading or any other state shows no message.
                    isCodeMissing -> Text(stringResource(R.string.invite_code_missing))
                    activation is UiState.Success -> Text(stringResource(R.string.invite_activated))
                    activation is UiState.Failure -> Text(inviteError((activation as UiState.Failure).error))
                }
                Text(stringResource(R.string.invite_your_friends))
                val refresh = referrals.loadState.refresh
                // Only a first load that ends in NoElementsException shows the no-friends text;
                // other refresh errors show nothing here.
                if (refresh is LoadState.Error && refresh.error is NoElementsException) {
                    Text(stringResource(R.string.invite_no_friends))
                }
                // weight(1f) gives the list whatever height the column has left.
                LazyColumn(Modifier.weight(1f)) {
                    // Reading referrals[index] also lets paging load more pages as rows come into
                    // view. fullName wins; otherwise first and last names are joined by a space,
                    // so "Ann" with no last name gives "Ann", and no names at all gives an empty
                    // row.
                    items(referrals.itemCount) { index ->
                        referrals[index]?.let { Text(it.fullName ?: listOfNotNull(it.firstName, it.lastName).joinToString(" ")) }
                    }
                }
            }
        }
    }

    /** Sends [text] with the app [media] names; without that app, through the system's chooser. */
    private fun share(media: SocialMedia, text: String) {
        // This base intent has no package set, so the chooser can offer every app that takes plain
        // text.
        val intent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        try {
            // A copy gets the package, leaving the base intent untouched for the fallback.
            // ActivityNotFoundException means no installed activity in that package accepts it.
            startActivity(Intent(intent).setPackage(media.packageName))
        } catch (e: ActivityNotFoundException) {
            startActivity(Intent.createChooser(intent, getString(R.string.invite_share)))
        }
    }

    /** The app's name as its entry spells it: FACEBOOK_MESSENGER gives "Facebook messenger". */
    private fun SocialMedia.label() = name.lowercase().replace('_', ' ').replaceFirstChar { it.uppercase() }

    /** The reason of a refused code (the server's error type), else the general error's text. */
    private fun inviteError(error: Throwable?): String = when ((error as? ReferralException)?.message) {
        "INVITE_CODE_INVALID" -> getString(R.string.invite_code_invalid)
        "INVITE_CODE_ALREADY_ACTIVATED" -> getString(R.string.invite_code_already_activated)
        else -> UiState.Failure(error).message(requireContext())
    }

    /**
     * Back arrow that navigates up, titled with the current destination's title.
     */
    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { getCurrentDestination()?.getDestinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }

    private companion object {
        /**
         * Tag of the how-it-works dialog in the child fragment manager.
         */
        const val INFO = "invite_info"
    }
}
