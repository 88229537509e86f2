/*
 * Holds three callbacks as a callable composable and passes them to SettingsScreen in the order
 * notification, app theme, navigation.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.runtime.Composable

internal class SettingsScreenRecompose(
    private val actionNotification: () -> Unit,
    private val actionAppTheme: () -> Unit,
    private val actionNavigation: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        SettingsScreen(
            actionNotification,
            actionAppTheme,
            actionNavigation
        )
    }
}
