/*
 * Splits one text at its first line break into two centred parts, each capped separately.
 */
package ua.com.wl.presentation.compose.common_view

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

/**
 * [mainText] centred across the width: its first line of text (up to the first line break) in at
 * most [maxLinesFirst] lines, the rest under it in at most [maxLinesSecond] lines, each cut with an
 * ellipsis. A null or blank text shows nothing.
 */
@Composable
fun CenteredMultilineText(
    modifier: Modifier = Modifier,
    style: TextStyle,
    maxLinesFirst: Int,
    maxLinesSecond: Int,
    mainText: String?
) {
    // Null or blank input composes nothing, not even the column.
    if (mainText.isNullOrBlank()) return
    val first = mainText.substringBefore('\n').trim()
    // "Coffee\nLarge cup\nhot" gives "Coffee" and "Large cup\nhot": later breaks stay in the
    // second part, and with no break it is empty.
    val second = mainText.substringAfter('\n', missingDelimiterValue = "").trim()
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Full width lets TextAlign.Center centre the text across the column, not just within its
        // own width.
        Text(
            text = first,
            modifier = Modifier.fillMaxWidth(),
            style = style,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = maxLinesFirst
        )
        // A second part that trims to empty, as in "Title\n  ", adds no second Text.
        if (second.isNotEmpty()) {
            Text(
                text = second,
                modifier = Modifier.fillMaxWidth(),
                style = style,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLinesSecond
            )
        }
    }
}
