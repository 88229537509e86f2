/*
 * Gives every block of the shop and chain selector one look: a full-width card with the shared
 * corner radius and the primary card background taken from resources.
 */
package ua.com.wl.presentation.screens.shop_chain_selector.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import io.uployal.tride.R

/** The card that each block of the shop and chain selector sits in. */
@Composable
fun ShopChainSelectorContainer(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) = Card(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
    colors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.color_background_card_primary)
    ),
) {
    // The caller's modifier comes before fillMaxWidth, so in shopItems the 8dp bottom padding sits
    // outside the clickable area. The content lambda runs in a Column, which stacks its children
    // vertically.
    Column(content = content)
}
