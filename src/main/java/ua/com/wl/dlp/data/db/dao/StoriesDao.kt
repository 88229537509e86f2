package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.story.Story

@Dao
interface StoriesDao {

    suspend fun insert(story: Story)

    /** Removes the story [id] and gives it back (null when there was none). */
    suspend fun deleteById(id: String): Story?

    fun observeAll(): Flow<List<Story>>

    /**
     * Takes a String id, the same type used by deleteById.
     */
    fun observeStories(id: String): Flow<List<Story>>

    /**
     * page and forceRefresh are passed in by the caller, and this method keeps no paging state.
     */
    suspend fun loadStories(id: String, page: Int, forceRefresh: Boolean): List<Story>
}
