/*
 * Shows a placeholder on the city search screen, with an illustration above a centered grey title.
 * The caller must supply a modifier, and the column adds a fixed top offset to it.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.greyMediumTextStyle

/**
 * The modifier has no default, so every call site must pass one, even if it is just Modifier.
 */
@Composable
fun SearchCityScreenInfoStub(
    modifier: Modifier
) {
    // The 48dp top padding is added after the caller's modifier. Arrangement.Center only shifts
    // the children vertically when that modifier gives the column more height than they need.
    Column(
        modifier = modifier
            .padding(top = 48.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.ic_stub_search_city),
            contentDescription = null,
            modifier = Modifier.size(250.dp)
        )
        // The 54dp start and end padding narrows the text, so a long title wraps into centered
        // lines instead of running edge to edge.
        Text(
            modifier = Modifier.padding(
                start = 54.dp,
                top = 16.dp,
                end = 54.dp,
            ),
            text = stringResource(id = R.string.SEARCH_CITIES_EMPTY_TITLE),
            style = greyMediumTextStyle(FontWeight.Medium),
            textAlign = TextAlign.Center
        )
    }
}
