/*
 * Replaces the stored no-QR-codes story with a fresh one whose title and text come from
 * storyTitleAndText.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.presentation.screens.stories.storyTitleAndText

internal suspend fun ConsumerInteractorImpl.upsertNoQrCodesStory() {
    val (title, text) = storyTitleAndText(3, 1, null)
    // Replace any stored story of this type with a fresh one
    storiesDao.deleteById(StoryType.NO_QR_CODES.value)
    // The delete must run before this insert, so no stale story of this type stays beside the new
    // one.
    storiesDao.insert(Story(
                    type = StoryType.NO_QR_CODES,
                    uniqueKey = 1,
                    title = title,
                    text = text
            ))
}
