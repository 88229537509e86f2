package ua.com.wl.presentation.screens.referral.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.di.dagger.Injectable
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.dlp.domain.exceptions.api.consumer.referral.ReferralException
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.screens.UiState
import ua.com.wl.presentation.screens.main.MainActivity
import ua.com.wl.presentation.toolbarContent

/**
 * Invite friends, opened from the Other tab's banner: the call to invite with the business's
 * reward, the consumer's own code, and a field to join by a friend's code; a refused code shows
 * the server's reason. It has no injected fields: its view model comes from the main screen's
 * factory.
 */
@Injectable
class InviteFragment : BaseFragment(), Toolbared, Navigabless {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val vm = ViewModelProvider(this, (requireActivity() as MainActivity).viewModelFactory)[InviteFragmentVM::class.java]
        (view as ComposeView).setContent {
            val profile by vm.profile.collectAsState(null)
            val businessInfo by vm.businessInfo.collectAsState(null)
            val activation by vm.activation.collectAsState()
            val isCodeMissing by vm.isCodeMissing.collectAsState()
            var code by remember { mutableStateOf("") }
            Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                Text(inviteText(requireContext(), businessInfo, displayBonusInfo = true))
                profile?.referralCode?.let { Text(stringResource(R.string.invite_your_code, it)) }
                OutlinedTextField(
                    value = code,
                    onValueChange = { code = it },
                    label = { Text(stringResource(R.string.invite_friend_code)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                Button(onClick = { vm.activate(code) }, modifier = Modifier.fillMaxWidth()) {
                    Text(stringResource(R.string.invite_activate))
                }
                when {
                    isCodeMissing -> Text(stringResource(R.string.invite_code_missing))
                    activation is UiState.Success -> Text(stringResource(R.string.invite_activated))
                    activation is UiState.Failure -> Text(inviteError((activation as UiState.Failure).error))
                }
            }
        }
    }

    /** The reason of a refused code (the server's error type), else the general error's text. */
    private fun inviteError(error: Throwable?): String = when ((error as? ReferralException)?.message) {
        "INVITE_CODE_INVALID" -> getString(R.string.invite_code_invalid)
        "INVITE_CODE_ALREADY_ACTIVATED" -> getString(R.string.invite_code_already_activated)
        else -> UiState.Failure(error).message(requireContext())
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { getCurrentDestination()?.getDestinationTitle() }
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
