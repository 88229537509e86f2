/*
 * Draws a row of tappable icons that shows a whole-number rating, with icons filled from the first
 * up to the current value. RatingBar keeps the rating in remembered state and gives it to each
 * RattingItem. Each item reports its own 1-based position when tapped. The new value reaches
 * updateRatingAction through a LaunchedEffect, and action runs on every tap.
 */
package ua.com.wl.presentation.compose.custom_view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import io.uployal.tride.R

@Composable
fun RatingBar(
    modifier: Modifier,
    rattingItemModifier: Modifier = Modifier,
    enabled: Boolean = true,
    countRatingItem: Int = 5,
    initRating: Int = 0,
    iconSize: Dp = 32.dp,
    @DrawableRes iconFilled: Int = R.drawable.ic_star_filled,
    @DrawableRes iconEmpty: Int = R.drawable.ic_star_empty,
    action: (() -> Unit)? = null,
    updateRatingAction: ((Int) -> Unit)? = null
) {
    // Keyed by initRating, so if the caller passes a different initRating, the rating is reset and
    // any value set by taps is lost.
    val currentRating = remember(initRating) { mutableIntStateOf(initRating) }

    // This runs on first composition with initRating and again after each change of value. Tapping
    // the item that is already selected sets an equal value, so it does not run again.
    LaunchedEffect(currentRating.intValue) { updateRatingAction?.invoke(currentRating.intValue) }

    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        (1..countRatingItem).forEach { _rating ->
            RattingItem(
                modifier = rattingItemModifier,
                enabled = enabled,
                rating = _rating,
                currentRating = currentRating.intValue,
                iconSize = iconSize,
                iconFilled = iconFilled,
                iconEmpty = iconEmpty,
                onClick = { updatedRating ->
                    if (updateRatingAction != null) {
                        // Without updateRatingAction, taps never change the rating, so the bar
                        // only displays initRating.
                        currentRating.intValue = updatedRating
                    }

                    action?.invoke()
                }
            )
        }
    }
}

@Composable
fun RattingItem(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    rating: Int,
    currentRating: Int,
    iconSize: Dp,
    @DrawableRes iconFilled: Int,
    @DrawableRes iconEmpty: Int,
    onClick: (Int) -> Unit
) {
    // An item is filled when its position is at most currentRating. For example, currentRating 3
    // fills items 1 to 3 of 5 and leaves 4 and 5 empty.
    val filled by remember(currentRating) { mutableStateOf(rating <= currentRating) }
    val icon = if (filled) iconFilled else iconEmpty

    Row(
        modifier = modifier.composed {
            // indication = null shows no tap feedback, and enabled = false ignores taps entirely.
            clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                enabled = enabled,
                onClick = { onClick(rating) }
            )
        },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // contentDescription is null, so accessibility services do not announce the icon.
        Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(iconSize))
    }
}
