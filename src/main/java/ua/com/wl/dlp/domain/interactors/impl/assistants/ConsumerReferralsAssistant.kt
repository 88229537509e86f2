/*
 * Gathers consumer referrals page by page and merges them into the single stored story of the
 * "your friend is with you" type. sync collects pages until the last page or a failed fetch, then
 * passes any non-empty result to processConsumerReferrals. That method deletes the old story and
 * inserts a replacement in one transaction. The replacement is a fresh story when none existed;
 * otherwise it is extended or restarted with the referrals whose ids are not yet stored.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.presentation.screens.stories.defaultDates
import ua.com.wl.presentation.screens.stories.parseIds
import ua.com.wl.presentation.screens.stories.referralsText
import ua.com.wl.presentation.screens.stories.storyText

class ConsumerReferralsAssistant(private val database: UployalDatabase) {

    /**
     * Fetches the referrals from [page] on, [perPage] at a time, until the last page (or a page
     * that fails, null), and stores what came as the friends' story.
     */
    suspend fun sync(
        page: Int,
        perPage: Int,
        fetch: suspend (page: Int, perPage: Int) -> PagedResponse<ConsumerReferralsResponse>?,
    ) {
        val referrals = mutableListOf<ConsumerReferralsResponse>()
        var nextPage = page
        while (true) {
            // a page that cannot be fetched (offline) ends the sync with what came before it
            val response = runCatching { fetch(nextPage, perPage) }.getOrNull() ?: break
            referrals += response.items.orEmpty()
            // With no total page count, only the current page is fetched. For example, starting at
            // page 1 with a total of 3, pages 1, 2 and 3 are fetched and the loop stops at 3
            // because 3 >= 3.
            if (nextPage >= (response.totalPagesCount ?: nextPage)) break
            nextPage++
        }
        // An empty result leaves the existing story as it is, because nothing is deleted.
        if (referrals.isNotEmpty()) processConsumerReferrals(referrals)
    }
    suspend fun processConsumerReferrals(consumerReferrals: List<ConsumerReferralsResponse>) {
        database.withTransaction {
            // The old story is removed first and inserted again below: changed when there are new
            // referrals, as it was otherwise.
            val oldStory = database.storiesDao().deleteById(StoryType.YOUR_FRIEND_IS_WITH_YOU.value)
            val allIds = consumerReferrals.referralsText()

            if (oldStory != null) {
                val oldIds = oldStory.ids?.parseIds()
                val (startDate, endDate) = defaultDates()
                val allUsers = consumerReferrals.associate { it.id to it.first_name }
                // If the stored ids are null, no user counts as new, and the old story is put back
                // unchanged.
                val newUsers = allUsers.filter { oldIds != null && !oldIds.containsKey(it.key) }

                if (newUsers.isNotEmpty()) {
                    val newStoryText = newUsers.storyText()
                    val newStoryCount = newUsers.size

                    // In the same date window the new names are appended and the counts are added:
                    // 2 stored plus 3 new gives 5. In a new window, count and text restart with
                    // only the new users.
                    if (oldStory.startDate == startDate && oldStory.endDate == endDate) {
                        database.storiesDao().insert(
                            oldStory.copy(
                                count = newStoryCount + oldStory.count,
                                text = "${oldStory.text}, $newStoryText",
                                ids = allIds
                            )
                        )
                    } else {
                        database.storiesDao().insert(
                            oldStory.copy(
                                count = newStoryCount,
                                text = newStoryText,
                                ids = allIds,
                                startDate = startDate,
                                endDate = endDate
                            )
                        )
                    }
                } else {
                    // The story is inserted again as it was, so its stored ids are not refreshed.
                    database.storiesDao().insert(oldStory)
                }
            } else {
                // A first story counts every referral and uses the id text for its text. Its fixed
                // dates mean a later sync that finds new users starts a fresh window, unless
                // defaultDates yields these same dates.
                database.storiesDao().insert(
                    Story(
                        type = StoryType.YOUR_FRIEND_IS_WITH_YOU,
                        count = consumerReferrals.size,
                        text = allIds,
                        ids = allIds,
                        startDate = "2000-01-01",
                        endDate = "2000-01-02"
                    )
                )
            }
        }
    }
}
