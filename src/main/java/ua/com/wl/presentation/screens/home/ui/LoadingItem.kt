/*
 * Shows a small spinner in the primary colour as a list cell that stands for content still
 * loading.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import io.uployal.tride.R

/** The cell at the end of a home row while its next page loads: a small spinner. */
@Composable
fun LoadingItem() {
    // Padding is applied before size, so the spinner is 32 dp and the whole cell is 64 dp across.
    CircularProgressIndicator(
        modifier = Modifier
            .padding(16.dp)
            .size(32.dp),
        color = colorResource(id = R.color.color_primary)
    )
}
