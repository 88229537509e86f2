/*
 * Composables for the map screen overlay: round card buttons, a column that stacks them with shop
 * details, and a badge for marker clusters. InfoButtonsBlock builds the location button, the
 * optional filter button and ShopInfo in that order, top to bottom. Each piece appears only when
 * its input is non-null, and each click is passed to a caller lambda.
 */
package ua.com.wl.presentation.views.map_screen_utils

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.LatLng
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.common_view.ShopInfo
import ua.com.wl.presentation.compose.text_style.secondaryRegularTextStyle

/**
 * The card has empty content, so its size and click handling come only from the caller's modifier.
 */
@Composable
fun FilterButton(modifier: Modifier) = Card(
    modifier = modifier,
    shape = CircleShape,
    colors = CardDefaults.cardColors(containerColor = colorResource(R.color.color_branded)),
    content = {}
)

/**
 * The icon switches on isCentre. The card is 56dp across: 16dp padding on each side of a 24dp
 * icon. Clicks must be added through the modifier.
 */
@Composable
fun UserLocationButton(
    modifier: Modifier,
    isCentre: Boolean
) = Card(
    modifier = modifier,
    shape = CircleShape,
    colors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.color_background_card_primary)
    ),
    elevation = CardDefaults.cardElevation(defaultElevation = 4.dp),
    content = {
        Image(
            painter = painterResource(
                if (isCentre)
                    R.drawable.ic_location
                else R.drawable.ic_location_not_centre
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(all = 16.dp)
                .size(size = 24.dp)
        )
    }
)

/**
 * userLocation is read only as a null check that shows or hides the location button. Its
 * coordinates are never used here.
 */
@Composable
fun InfoButtonsBlock(
    modifier: Modifier,
    shop: Shop?,
    isCentre: Boolean,
    userLocation: LatLng? = null,
    toUserLocation: () -> Unit,
    toShopDetail: () -> Unit,
    toFilter: (() -> Unit)? = null
) = Column(
    modifier = modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // The button fades in from fully transparent when a location first arrives. It is pinned to
    // the end edge even though the column aligns children to the start.
    AnimatedVisibility(
        visible = userLocation != null,
        modifier = Modifier
            .padding(top = 24.dp)
            .align(Alignment.End),
        enter = fadeIn(initialAlpha = 0f),
        exit = fadeOut(),
    ) {
        // The click is wrapped outside the Card, so the whole circular card is tappable.
        UserLocationButton(
            modifier = Modifier.clickable(
                onClick = { toUserLocation() }
            ),
            isCentre = isCentre
        )
    }

    // When toFilter is left at its null default, no filter button is drawn at all.
    if (toFilter != null) {
        FilterButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .align(Alignment.End)
                .clickable(
                    onClick = { toFilter() }
                )
        )
    }

    // The shop card is drawn only when a shop is selected, and tapping anywhere on it calls
    // toShopDetail.
    if (shop != null) ShopInfo(
        modifier = Modifier
            .padding(top = 24.dp)
            .clickable(
                onClick = { toShopDetail() }
            ),
        shop = shop
    )
}

@Composable
fun ClusterContent(size: Int) {
    Box(
        modifier = Modifier
            .size(size = 40.dp)
            .background(color = colorResource(R.color.color_branded), shape = CircleShape)
    ) {
        // "%,d" adds grouping separators for the default locale, so 1234 shows as "1,234" in an
        // English locale.
        Text(
            text = String.format("%,d", size),
            modifier = Modifier.align(Alignment.Center),
            style = secondaryRegularTextStyle(weight = FontWeight.Medium)
        )
    }
}
