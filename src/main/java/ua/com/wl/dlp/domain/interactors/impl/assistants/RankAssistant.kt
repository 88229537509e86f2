/*
 * Keeps the consumer's stored rank in step with a rank response and reports the change.
 * processRankResponse runs as one Room transaction: it maps the response to a Rank entity and
 * reads the previous rank. It then either deletes the stored rank or writes the new one and
 * rebuilds the NEW_RANK story from it. Last, it passes NoRankEvent or RankEvent to the handler
 * given at construction.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import androidx.room.withTransaction
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria
import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents.RanksEvent.NoRankEvent
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents.RanksEvent.RankEvent
import ua.com.wl.presentation.screens.stories.getStoryDates

internal class RankAssistant(
    private val database: UployalDatabase,
    private val eventHandler: suspend (ConsumerEvents) -> Unit,
) {
    /**
     * Fetched from the database on every access instead of being kept in a field.
     */
    private val consumerDao: ConsumerDao get() = database.consumerDao()

    suspend fun processRankResponse(
        rankResponse: RankResponse?,
        nextRankCriteria: RankSelectionCriteria?,
    ) = database.withTransaction {
        // A null response gives a null rank, which below deletes the stored rank and sends
        // NoRankEvent.
        val newRank = rankResponse?.let {
            Rank(
                id = it.id,
                number = it.number,
                title = it.title,
                subtitle = it.subtitle,
                description = it.description,
                imageUrl = it.imageUrl,
                isVisible = it.isVisible,
                isEnabled = it.isEnabled,
                isDefault = it.isDefault,
                isCurrent = it.isCurrent,
                permissions = RankPermissions(
                    limit = it.permissions.limit,
                    canEdit = it.permissions.canEdit,
                    canDelete = it.permissions.canDelete,
                    canView = it.permissions.canView,
                    canCreate = it.permissions.canCreate,
                    canShare = it.permissions.canShare,
                    priority = it.permissions.priority
                ),
                nextRankCriteria = nextRankCriteria
            )
        }

        // This read happens before insertRank, inside the same transaction.
        val oldRank = consumerDao.getRank()

        with(consumerDao) {
            if (newRank == null) {
                deleteRank()
            } else {
                insertRank(newRank)

                val newDates = getStoryDates()
                val storyType = StoryType.NEW_RANK

                // deleteById returns the removed story, so the NEW_RANK story is always cleared
                // first and comes back only through one of the inserts below; a rank with a null
                // number leaves it cleared.
                val cachedStory = database.storiesDao().deleteById(storyType.value)

                // The new-rank story is refreshed only when the rank number grows
                if (newRank.number != null) {
                    if (cachedStory != null) {
                        // Example: cached number "2" and new number 3 reinsert it as "3" with
                        // fresh dates; a new number of 2 or less, or a cached story without a
                        // number, leaves it deleted.
                        if (cachedStory.number != null && newRank.number > cachedStory.number.toInt()) {
                            database.storiesDao().insert(
                                cachedStory.copy(
                                    number = newRank.number.toString(),
                                    startDate = newDates.first,
                                    endDate = newDates.second
                                )
                            )
                        }
                    } else {
                        // With no cached story a new displayed one is created, using fixed dates
                        // instead of getStoryDates.
                        database.storiesDao().insert(
                            Story(
                                type = storyType,
                                isDisplayed = true,
                                number = newRank.number.toString(),
                                text = null,
                                startDate = "2000-01-01",
                                endDate = "2000-01-02"
                            )
                        )
                    }
                }
            }
        }

        with(consumerDao) {
            // A rank with the same id as the previous one sends nothing; a first rank after none
            // always sends RankEvent.
            if (newRank == null) {
                eventHandler(NoRankEvent)
            } else if (newRank.id != oldRank?.id) {
                eventHandler(RankEvent(newRank.id))
            }
        }
    }
}
