/*
 * Draws a one-row city picker inside ShopChainSelectorContainer: a pin icon, a fixed label, the
 * chosen city pushed to the right edge, and a trailing chevron. The composable keeps no state and
 * adds no click handling of its own. Any interaction comes from the modifier the caller passes,
 * which wraps the container.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle
import ua.com.wl.presentation.compose.text_style.primaryRegularTextStyle

@Composable
fun CitySelector(
    modifier: Modifier = Modifier,
    city: String?,
) {
    // The caller's modifier comes first, so the added 8 dp bottom spacing lies inside any size,
    // background or click modifiers the caller supplies.
    ShopChainSelectorContainer(
        modifier = modifier.padding(bottom = 8.dp),
    ) {
        Row(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both icons pass a null contentDescription, so accessibility services treat them as
            // decorative and only the two texts are read out.
            Icon(
                modifier = Modifier
                    .size(dimensionResource(R.dimen.icon_size_small)),
                painter = painterResource(R.drawable.ic_map_pin),
                contentDescription = null,
                tint = colorResource(R.color.color_text_primary)
            )
            Text(
                modifier = Modifier.padding(
                    start = 8.dp,
                    end = 8.dp
                ),
                text = stringResource(R.string.CITY),
                style = primaryMediumTextStyle(FontWeight.Normal)
            )
            // weight(1f) gives this text all the width left after the icons and label, and
            // TextAlign.End keeps the city on the right; a long name wraps in that space and does
            // not push the chevron out of the row.
            Text(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                text = city ?: stringResource(R.string.CHOOSE_CITY),
                textAlign = TextAlign.End,
                style = primaryRegularTextStyle()
            )
            Icon(
                modifier = Modifier.size(24.dp),
                painter = painterResource(R.drawable.ic_chevron_right),
                contentDescription = null,
                tint = colorResource(R.color.color_text_grey)
            )
        }
    }
}
