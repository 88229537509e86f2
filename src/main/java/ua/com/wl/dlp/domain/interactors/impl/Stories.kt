package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType
import ua.com.wl.dlp.data.db.entities.story.Story

/** The stories that the app makes by itself. */
internal object Stories {

    /** The welcome story, shown to every consumer; it never ends. */
    @Suppress("FunctionName")
    fun DefaultStories(): Story = Story(type = StoryType.WELCOME_TO_APP, isDisplayed = true)
}
