/*
 * Shows a single string resource as padded, scrollable text filling the screen, composed inside a
 * ComposeView that onCreateView returns. There is no view model or data binding. The toolbar takes
 * its title from the current navigation destination, and its tap navigates up.
 */
package ua.com.wl.presentation.screens.privacy_policy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import io.uployal.tride.R
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.core.extensions.navigation.getCurrentDestination
import ua.com.wl.core.extensions.navigation.getDestinationTitle
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle
import ua.com.wl.presentation.toolbarContent

/**
 * The privacy policy, opened from the Other tab: the build's text (R.string.privacy_policy_text).
 * No actions leave it (PrivacyPolicyFragmentDirections has none) and nothing is injected.
 */
class PrivacyPolicyFragment : BaseFragment(), Toolbared, Navigabless {

    /**
     * Returns a ComposeView in place of an inflated layout; its composition starts once the view
     * is attached.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            // Padding comes after verticalScroll, so it sits inside the scrolling area and moves
            // with the text.
            Text(
                text = stringResource(R.string.privacy_policy_text),
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(16.dp),
                style = primaryRegularTextStyle()
            )
        }
    }

    override fun getToolbarContent(): ToolbarContent = toolbarContent {
        navigationIcon { R.drawable.ic_nav_back }
        title { getCurrentDestination()?.getDestinationTitle() }
        // Back pops this screen off the navigation stack.
        navigationClick { View.OnClickListener { findNavController().navigateUp() } }
    }
}
