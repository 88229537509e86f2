/*
 * Lays the stories out as a horizontal lazy row of rounded cards, each showing storyTitle's text
 * for its story, and reports a tap on a card through openStory.
 */
package ua.com.wl.presentation.screens.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.presentation.compose.utils.noRippleClickable
import ua.com.wl.presentation.screens.stories.story.storyTitle

/** The consumer's stories in a row, each by its title; nothing while there are none. */
@Composable
fun StoriesBlock(stories: List<Story>, openStory: (Story) -> Unit) {
    // Returning early keeps the row, and its top padding, out of the layout when the list is
    // empty.
    if (stories.isEmpty()) return
    LazyRow(
        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keying by id keeps each card attached to its story when the list changes; ids must be
        // unique within the list, because a lazy row rejects duplicate keys.
        items(stories, key = { it.id }) { story ->
            Card(
                modifier = Modifier.noRippleClickable { openStory(story) },
                shape = RoundedCornerShape(10.dp)
            ) {
                Text(storyTitle(story), modifier = Modifier.padding(12.dp))
            }
        }
    }
}
