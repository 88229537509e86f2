/*
 * Renders the app theme and notification sound rows, separated by a divider, inside a column.
 * Clicking either row calls the matching callback held by the class.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import io.uployal.tride.R

internal class SettingsScreenCardContent(
    private val actionAppTheme: () -> Unit,
    private val actionNotification: () -> Unit,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        SettingsItem(
            stringResource(R.string.APP_THEME),
            stringResource(R.string.APP_THEME_SETTINGS),
            false,
        ) { actionAppTheme() }
        SettingsDivider()
        SettingsItem(
            stringResource(R.string.NOTIFICATIONS_SOUND_TITLE),
            stringResource(R.string.NOTIFICATIONS_SOUND_MESSAGE),
            false,
        ) { actionNotification() }
    }
}
