/*
 * Lays out the settings page as a Material 3 scaffold with a top app bar, and passes the two row
 * actions on to the content.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import io.uployal.tride.R

/** The settings: a bar with the title and the way back ([actionNavigation]), then the settings card. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun SettingsScreen(
    actionNotification: () -> Unit,
    actionAppTheme: () -> Unit,
    actionNavigation: () -> Unit,
) {
    // The scaffold's padding values go to the content, so it starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.SETTINGS)) },
                navigationIcon = {
                    IconButton(onClick = actionNavigation) {
                        // The back icon has no content description, so screen readers announce the
                        // button without a label.
                        Icon(painterResource(R.drawable.ic_nav_back), contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = colorResource(R.color.color_background_primary)
                )
            )
        }
    ) { values ->
        SettingsScreenContent(actionAppTheme, actionNotification)(values)
    }
}
