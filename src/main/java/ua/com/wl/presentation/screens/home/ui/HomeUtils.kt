/*
 * Shared home screen pieces: a section header row with a title and a tappable show-all link, and a
 * content width derived from the screen width.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import io.uployal.tride.R

import ua.com.wl.presentation.compose.text_style.brandedRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryLargeTextStyle

@Composable
fun ListTitle(@StringRes title: Int, showAll: () -> Unit) {
    // Padding covers only start and top; the link's horizontal padding supplies the gap before the
    // end edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp,top = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f lets the title take all width left after the link, which keeps the link at the
        // end.
        Text(
            text = stringResource(id = title),
            style = primaryLargeTextStyle(FontWeight.Medium),
            modifier = Modifier.weight(1f)
        )
        Text(
            text = stringResource(id = R.string.SHOW_ALL),
            style = brandedRegularTextStyle(FontWeight.Medium),
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .clickable { showAll() }
        )
    }
}

/**
 * Returns a dp value as Float: the screen width in dp minus 58, so 360 gives 302. It reads
 * LocalConfiguration, so it must be called from composition.
 */
@Composable
fun getContentWidth(): Float =
    LocalConfiguration.current.screenWidthDp.toFloat() - 58
