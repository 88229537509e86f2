/*
 * Builds the settings screen body: a full-size column padded by the given insets, holding one
 * bordered, rounded card. The card's rows come from SettingsScreenCardContent, and this class only
 * passes its two callbacks on to it.
 */
package ua.com.wl.presentation.screens.settings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.tride.R

internal class SettingsScreenContent(
    private val actionAppTheme: () -> Unit,
    private val actionNotification: () -> Unit,
) {
    @Composable
    operator fun invoke(
        values: PaddingValues,
    ) {
        // Padding comes before background in the chain, so the primary background colour fills
        // only the area inside the given insets.
        Column(modifier = Modifier
            .fillMaxSize()
            .padding(values)
            .background(colorResource(R.color.color_background_primary)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Card gives its content a ColumnScope, which the row builder's extension invoke needs
            // as its receiver.
            Card(
                modifier = Modifier.padding(16.dp),
                shape = RoundedCornerShape(10.dp),
                colors = CardDefaults.cardColors(
                    containerColor = colorResource(R.color.color_background_card_primary)
                ),
                border = BorderStroke(1.dp, colorResource(R.color.color_thirty)),
            ) {
                // run makes the new instance the dispatch receiver, so invoke resolves to the
                // ColumnScope extension with the card's scope as its extension receiver.
                SettingsScreenCardContent(actionAppTheme, actionNotification).run {
                    invoke()
                }
            }
        }
    }
}
