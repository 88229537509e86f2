/*
 * Draws a story with Compose and tracks whether its screen is resumed. StoryLifecycle registers a
 * lifecycle observer that writes the resumed flag, StoryScreen reports the story seen when the
 * flag turns true, and storyTitle and storyText pick each type's strings. Four types use fixed
 * resources filled with the story's name, number, count or text. NO_QR_CODES uses a resource
 * looked up by name.
 */
@file:JvmName("StoryScreens")

package ua.com.wl.presentation.screens.stories.story

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import io.uployal.tride.R
import ua.com.wl.core.extensions.android.getStringByName
import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType
import ua.com.wl.dlp.data.db.entities.story.Story

/**
 * One story on the whole screen: its title and what it tells; the birthday story offers its
 * reward ([onReward]). It counts as seen ([onSeen]) once the screen is resumed with it.
 */
@Composable
fun StoryScreen(story: Story, onSeen: () -> Unit, onReward: () -> Unit, onClose: () -> Unit) {
    // Remembered across recompositions so the observer and the effect share one flag. It starts
    // false, and the observer sets it.
    val resumed = remember { mutableStateOf(false) }
    StoryLifecycle(resumed)
    // Keyed on both the flag and the story id. So onSeen runs each time the screen resumes again,
    // and each time another story arrives while resumed, not just once per story.
    LaunchedEffect(resumed.value, story.id) {
        if (resumed.value) onSeen()
    }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp)) {
        Text(storyTitle(story), fontWeight = FontWeight.Bold)
        Text(storyText(story), modifier = Modifier.padding(vertical = 16.dp))
        // Only the birthday story shows the reward button; other types show just the close button.
        if (story.type == StoryType.HAPPY_BIRTHDAY) {
            Button(onClick = onReward, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.STORY_REWARD))
            }
        }
        TextButton(onClick = onClose, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.STORY_CLOSE))
        }
    }
}

/** Follows the screen's lifecycle into [resumed] (through [StoryLifecycleObserver]). */
@Composable
private fun StoryLifecycle(resumed: MutableState<Boolean>) {
    val owner = LocalLifecycleOwner.current
    // Keyed on the owner: a new owner removes the observer from the old one and registers a fresh
    // one. Leaving the composition removes it too, so no observer outlives the screen.
    DisposableEffect(owner) {
        val observer = StoryLifecycleObserver(resumed)
        owner.lifecycle.addObserver(observer)
        onDispose { owner.lifecycle.removeObserver(observer) }
    }
}

/** The story's title as its row on the home tab and its screen show it. */
@Composable
fun storyTitle(story: Story): String = when (story.type) {
    StoryType.WELCOME_TO_APP -> stringResource(R.string.STORY_WELCOME_TITLE)
    StoryType.HAPPY_BIRTHDAY -> stringResource(R.string.STORY_HAPPY_BIRTHDAY_TITLE)
    StoryType.NEW_RANK -> stringResource(R.string.STORY_NEW_RANK_TITLE)
    StoryType.YOUR_FRIEND_IS_WITH_YOU -> stringResource(R.string.STORY_FRIENDS_TITLE)
    // The story's title is used as a resource name. When the lookup gives null, the raw title is
    // shown, or an empty string if the title is null.
    StoryType.NO_QR_CODES -> LocalContext.current.getStringByName(story.title) ?: story.title.orEmpty()
}

/**
 * Fills each type's text resource with its field: the birthday name, the rank number, or the
 * friend count with the names text. A missing name, number or text becomes empty in the string.
 * Because this is a when over the enum with no else, adding a StoryType fails to compile until
 * both this function and storyTitle handle it.
 */
@Composable
private fun storyText(story: Story): String = when (story.type) {
    StoryType.WELCOME_TO_APP -> stringResource(R.string.STORY_WELCOME_TEXT)
    StoryType.HAPPY_BIRTHDAY -> stringResource(R.string.STORY_HAPPY_BIRTHDAY_TEXT, story.name.orEmpty())
    StoryType.NEW_RANK -> stringResource(R.string.STORY_NEW_RANK_TEXT, story.number.orEmpty())
    StoryType.YOUR_FRIEND_IS_WITH_YOU -> stringResource(R.string.STORY_FRIENDS_TEXT, story.count, story.text.orEmpty())
    StoryType.NO_QR_CODES -> LocalContext.current.getStringByName(story.text) ?: story.text.orEmpty()
}
