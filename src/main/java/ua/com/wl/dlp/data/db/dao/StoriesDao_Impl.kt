package ua.com.wl.dlp.`data`.db.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.`data`.db.converters.story.StoryConverter
import ua.com.wl.dlp.`data`.db.entities.story.Story

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StoriesDao_Impl(
  __db: RoomDatabase,
) : StoriesDao {
  private val __db: RoomDatabase

  private val __storyConverter: StoryConverter = StoryConverter()

  private val __insertAdapterOfStory: EntityInsertAdapter<Story>
  init {
    this.__db = __db
    this.__insertAdapterOfStory = object : EntityInsertAdapter<Story>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `stories` (`type`,`id`,`unique_key`,`priority`,`title`,`text`,`count`,`ids`,`number`,`date`,`name`,`start_date`,`end_date`,`is_displayed`,`is_repeated`,`is_viewed`,`page`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Story) {
        statement.bindText(1, __storyConverter.fromEnum(entity.type)!!)
        statement.bindText(2, entity.id)
        statement.bindLong(3, entity.uniqueKey.toLong())
        statement.bindLong(4, entity.priority.toLong())
        bindTextOrNull(statement, 5, entity.title)
        bindTextOrNull(statement, 6, entity.text)
        statement.bindLong(7, entity.count.toLong())
        bindTextOrNull(statement, 8, entity.ids)
        bindTextOrNull(statement, 9, entity.number)
        bindTextOrNull(statement, 10, entity.date)
        bindTextOrNull(statement, 11, entity.name)
        bindTextOrNull(statement, 12, entity.startDate)
        bindTextOrNull(statement, 13, entity.endDate)
        statement.bindLong(14, if (entity.isDisplayed) 1L else 0L)
        statement.bindLong(15, if (entity.isRepeated) 1L else 0L)
        statement.bindLong(16, if (entity.isViewed) 1L else 0L)
        statement.bindLong(17, entity.page.toLong())
      }
    }
  }

  public override suspend fun insert(story: Story): Unit = performSuspending(__db, false, true) {
      _connection ->
    __insertAdapterOfStory.insert(_connection, story)
  }

  /** Reads the story [id], deletes it, and gives back what was read. */
  public override suspend fun deleteById(id: String): Story? = performSuspending(__db, false, true) {
      _connection ->
    val _story = readStories(_connection, "SELECT * FROM stories WHERE id = ?", id).firstOrNull()
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM stories WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    _story
  }

  public override fun observeAll(): Flow<List<Story>> =
      createFlow(__db, false, arrayOf("stories")) { _connection ->
    readStories(_connection, "SELECT * FROM stories ORDER BY priority DESC, id", null)
  }

  public override fun observeStories(id: String): Flow<List<Story>> =
      createFlow(__db, false, arrayOf("stories")) { _connection ->
    readStories(_connection, "SELECT * FROM stories WHERE id = ?", id)
  }

  /** Marks the story [id] seen ([forceRefresh]) up to [page], then reads it. */
  public override suspend fun loadStories(
    id: String,
    page: Int,
    forceRefresh: Boolean,
  ): List<Story> = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("UPDATE stories SET page = ?, is_viewed = ? WHERE id = ?")
    try {
      _stmt.bindLong(1, page.toLong())
      _stmt.bindLong(2, if (forceRefresh) 1L else 0L)
      _stmt.bindText(3, id)
      _stmt.step()
    } finally {
      _stmt.close()
    }
    readStories(_connection, "SELECT * FROM stories WHERE id = ?", id)
  }

  private fun readStories(
    _connection: SQLiteConnection,
    _sql: String,
    id: String?,
  ): List<Story> {
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      if (id != null) _stmt.bindText(1, id)
      val _cursorIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _cursorIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _cursorIndexOfUniqueKey: Int = getColumnIndexOrThrow(_stmt, "unique_key")
      val _cursorIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
      val _cursorIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _cursorIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
      val _cursorIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "count")
      val _cursorIndexOfIds: Int = getColumnIndexOrThrow(_stmt, "ids")
      val _cursorIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
      val _cursorIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
      val _cursorIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _cursorIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
      val _cursorIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
      val _cursorIndexOfIsDisplayed: Int = getColumnIndexOrThrow(_stmt, "is_displayed")
      val _cursorIndexOfIsRepeated: Int = getColumnIndexOrThrow(_stmt, "is_repeated")
      val _cursorIndexOfIsViewed: Int = getColumnIndexOrThrow(_stmt, "is_viewed")
      val _cursorIndexOfPage: Int = getColumnIndexOrThrow(_stmt, "page")
      val _result: MutableList<Story> = mutableListOf()
      while (_stmt.step()) {
        _result.add(Story(
          type = __storyConverter.toEnum(_stmt.getText(_cursorIndexOfType))!!,
          id = _stmt.getText(_cursorIndexOfId),
          uniqueKey = _stmt.getLong(_cursorIndexOfUniqueKey).toInt(),
          priority = _stmt.getLong(_cursorIndexOfPriority).toInt(),
          title = textOrNull(_stmt, _cursorIndexOfTitle),
          text = textOrNull(_stmt, _cursorIndexOfText),
          count = _stmt.getLong(_cursorIndexOfCount).toInt(),
          ids = textOrNull(_stmt, _cursorIndexOfIds),
          number = textOrNull(_stmt, _cursorIndexOfNumber),
          date = textOrNull(_stmt, _cursorIndexOfDate),
          name = textOrNull(_stmt, _cursorIndexOfName),
          startDate = textOrNull(_stmt, _cursorIndexOfStartDate),
          endDate = textOrNull(_stmt, _cursorIndexOfEndDate),
          isDisplayed = _stmt.getLong(_cursorIndexOfIsDisplayed) != 0L,
          isRepeated = _stmt.getLong(_cursorIndexOfIsRepeated) != 0L,
          isViewed = _stmt.getLong(_cursorIndexOfIsViewed) != 0L,
          page = _stmt.getLong(_cursorIndexOfPage).toInt(),
        ))
      }
      return _result
    } finally {
      _stmt.close()
    }
  }

  private fun textOrNull(statement: SQLiteStatement, index: Int): String? =
      if (statement.isNull(index)) null else statement.getText(index)

  private fun bindTextOrNull(statement: SQLiteStatement, index: Int, value: String?) {
    if (value == null) {
      statement.bindNull(index)
    } else {
      statement.bindText(index, value)
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
