/*
 * Room flattens permissions and nextRankCriteria into this table under the given prefixes, so
 * cash_back_percentage is stored as permissions_cash_back_percentage. When all of an embedded
 * object's columns are null, Room reads the object back as null. selectionCriteria and isCurrent
 * are getters without backing fields, so they add no columns and always equal the stored values.
 */
package ua.com.wl.dlp.data.db.entities.consumer.rank

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria

/**
 * The consumer's rank as the app keeps it: one row, under [uuid] 0, with what the rank allows and
 * how far the consumer is from the next one.
 */
@Entity(tableName = Rank.TABLE_NAME)
data class Rank(
    @PrimaryKey @ColumnInfo(name = "uuid") @JvmField val uuid: Int = 0,
    @ColumnInfo(name = "id") @JvmField val id: Int?,
    @ColumnInfo(name = "pid") @JvmField val pid: Int?,
    @ColumnInfo(name = "name") @JvmField val name: String?,
    @ColumnInfo(name = "about") @JvmField val about: String?,
    @ColumnInfo(name = "thumb_icon") @JvmField val thumbIcon: String?,
    @ColumnInfo(name = "color") @JvmField val color: String?,
    @ColumnInfo(name = "is_next_rank") @JvmField val isNextRank: Boolean?,
    @ColumnInfo(name = "is_current_rank") @JvmField val isCurrentRank: Boolean?,
    @ColumnInfo(name = "is_previous_rank") @JvmField val isPreviousRank: Boolean?,
    @ColumnInfo(name = "is_reached") @JvmField val isReached: Boolean?,
    @Embedded(prefix = "permissions_") @JvmField val permissions: RankPermissions?,
    @Embedded(prefix = "next_rank_criteria_") @JvmField val nextRankCriteria: RankSelectionCriteria?,
) {
    /** What the next rank asks for: the stored [nextRankCriteria] under the name the screens read. */
    val selectionCriteria: RankSelectionCriteria? get() = nextRankCriteria

    /** Whether the consumer holds this rank: the stored [isCurrentRank]. */
    val isCurrent: Boolean? get() = isCurrentRank

    /**
     * TABLE_NAME is a compile-time constant so the Entity annotation can use it; changing it
     * changes the table Room creates, and every query naming rank must follow.
     */
    companion object {
        const val TABLE_NAME = "rank"
    }
}
