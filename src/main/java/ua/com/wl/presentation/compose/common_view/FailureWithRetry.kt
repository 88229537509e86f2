/*
 * Shows an error message with a button that calls back to retry.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.uployal.tride.R
import ua.com.wl.dlp.domain.exceptions.localizedMessageOf

/** A screen's failure: its text ([localizedMessageOf]) over the button that tries again. */
@Composable
fun FailureWithRetry(error: Throwable?, onRetry: () -> Unit) {
    Column {
        // The error, null or not, goes to localizedMessageOf with the current context.
        Text(localizedMessageOf(error, LocalContext.current))
        // onRetry is passed straight to the button; 16dp separates it from the text.
        Button(onClick = onRetry, modifier = Modifier.padding(top = 16.dp)) {
            Text(stringResource(R.string.TRY_MORE_TITLE))
        }
    }
}
