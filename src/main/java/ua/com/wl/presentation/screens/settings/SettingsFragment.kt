/*
 * Hosts the Compose settings screen in a fragment and hands it three actions. Two start system
 * settings activities and one pops the back stack.
 */
package ua.com.wl.presentation.screens.settings

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import ua.com.wl.archetype.core.android.view.fragment.BaseFragment
import ua.com.wl.presentation.Navigabless
import ua.com.wl.presentation.ToolbarContent
import ua.com.wl.presentation.Toolbared

/**
 * The settings, opened from the Other tab, with a bar of their own (the main toolbar hides): the
 * app's theme follows the system's, so its row opens the display settings; the notifications row
 * opens the app's notification settings.
 */
class SettingsFragment : BaseFragment(), Toolbared, Navigabless {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Back goes through navigateUp, since the screen's own top bar carries the only back
        // button.
        setContent {
            // The notification action names this app's package, so the system opens this app's
            // notification page rather than a general one.
            SettingsScreenRecompose(
                actionNotification = {
                    startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, requireContext().packageName)
                    )
                },
                actionAppTheme = { startActivity(Intent(Settings.ACTION_DISPLAY_SETTINGS)) },
                actionNavigation = { findNavController().navigateUp() },
            )()
        }
    }

    /**
     * Mode GONE hides the shared toolbar, and the screen's own top bar takes its place.
     */
    override fun getToolbarContent(): ToolbarContent = ToolbarContent(mode = View.GONE)
}
