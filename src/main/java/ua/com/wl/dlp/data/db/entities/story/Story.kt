/*
 * A Room table named stories, whose primary key defaults to the story type's value, so without an
 * explicit id there is one row per type. Texts, counts and dates default to empty or zero, and the
 * displayed, repeated and viewed flags start false. A story built from its type alone is therefore
 * unseen, has no days and sits at page 0 and priority 0. StoryConverter supplies the column
 * conversions for the whole entity.
 */
package ua.com.wl.dlp.data.db.entities.story

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import ua.com.wl.dlp.data.db.converters.story.StoryConverter
import ua.com.wl.dlp.data.db.entities.embedded.story.StoryType

/**
 * One story of the consumer's (one of each [type]; its [id] is the type's value): what it tells
 * ([title], [text], the rank [number], the birthday's [date] and [name], the friends' [count] and
 * [ids]), the days it shows ([startDate] to [endDate]), and whether it was seen ([isViewed], up to
 * [page]).
 */
@Entity(tableName = Story.TABLE_NAME)
@TypeConverters(StoryConverter::class)
data class Story(
    val type: StoryType,
    @PrimaryKey
    val id: String = type.value,
    @ColumnInfo(name = "unique_key")
    val uniqueKey: Int = 0,
    val priority: Int = 0,
    val title: String? = null,
    val text: String? = null,
    val count: Int = 0,
    val ids: String? = null,
    val number: String? = null,
    val date: String? = null,
    val name: String? = null,
    @ColumnInfo(name = "start_date")
    val startDate: String? = null,
    @ColumnInfo(name = "end_date")
    val endDate: String? = null,
    @ColumnInfo(name = "is_displayed")
    val isDisplayed: Boolean = false,
    @ColumnInfo(name = "is_repeated")
    val isRepeated: Boolean = false,
    @ColumnInfo(name = "is_viewed")
    val isViewed: Boolean = false,
    val page: Int = 0,
) {
    companion object {
        const val TABLE_NAME = "stories"
    }
}
