/*
 * Draws a rounded card with a shop's name and, when known, its address; its shape and colour come
 * from resources.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.dlp.data.db.entities.shop.Shop
import ua.com.wl.presentation.compose.text_style.greyRegularTextStyle
import ua.com.wl.presentation.compose.text_style.primaryMediumTextStyle

/** A card with the [shop]'s name and address (the map's picked shop). */
@Composable
fun ShopInfo(modifier: Modifier, shop: Shop) = Card(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(dimensionResource(R.dimen.surface_corner_radius_10dp)),
    colors = CardDefaults.cardColors(
        containerColor = colorResource(R.color.color_background_card_primary)
    ),
) {
    // The 16dp padding sits inside the card, so the text keeps clear of its rounded edge.
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // A null name shows an empty line, so the card keeps its first row.
        Text(text = shop.name.orEmpty(), style = primaryMediumTextStyle(FontWeight.Medium))
        // The address row appears only when address is not null; an empty string still adds an
        // empty row.
        shop.address?.let { Text(text = it, style = greyRegularTextStyle()) }
    }
}
