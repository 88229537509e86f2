/*
 * Compose building blocks for the settings list: a tappable two-line row with an optional chevron,
 * and the divider drawn between rows.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import io.uployal.tride.R

/** One settings row: [title] over [message]; [showArrow] adds a chevron; a tap runs [action]. */
@Composable
internal fun SettingsItem(title: String, message: String, showArrow: Boolean, action: () -> Unit) {
    // clickable comes before padding, so the padded area is part of the tap target as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = action)
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 gives the texts all the width the chevron leaves, which keeps the chevron at
        // the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colorResource(R.color.color_text_primary), fontSize = 16.sp)
            Text(text = message, color = colorResource(R.color.color_text_secondary), fontSize = 13.sp)
        }
        if (showArrow) {
            // No content description: the chevron is decorative, and the row's texts already carry
            // its meaning.
            Icon(
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/** The line between two settings rows. */
@Composable
internal fun SettingsDivider() {
    // A 1 dp line in the color_thirty colour resource.
    HorizontalDivider(thickness = 1.dp, color = colorResource(R.color.color_thirty))
}
