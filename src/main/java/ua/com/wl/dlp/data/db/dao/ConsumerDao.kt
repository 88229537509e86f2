/*
 * Writes and reads the consumer's profile and rank rows; the reads select only uuid 0, and the
 * observing reads emit again after each change to their table.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank

/**
 * The consumer's own rows: the profile and the rank, each kept as one row under uuid 0 and replaced
 * as a whole when written.
 */
@Dao
interface ConsumerDao {

    /**
     * A rank written under another uuid is stored, but no read here selects it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRank(rank: Rank)

    /**
     * Unlike update, this adds the row when none is stored.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProfile(profile: Profile)

    /** Writes the profile over the stored row with its uuid (nothing when there is none). */
    @Update
    suspend fun update(profile: Profile)

    /**
     * Afterwards getProfile returns null and observeProfile emits null.
     */
    @Query("DELETE FROM ${Profile.TABLE_NAME}")
    suspend fun clearProfiles()

    /**
     * Emits null while no rank is stored.
     */
    @Query("SELECT * FROM ${Rank.TABLE_NAME} WHERE uuid = 0")
    fun observeRanks(): Flow<Rank?>

    /**
     * Null here, where getCurrentRank would throw.
     */
    @Query("SELECT * FROM ${Rank.TABLE_NAME} WHERE uuid = 0")
    suspend fun getRank(): Rank?

    /** The stored rank, for callers that need one: with none stored it throws IllegalStateException. */
    @Query("SELECT * FROM ${Rank.TABLE_NAME} WHERE uuid = 0")
    suspend fun getCurrentRank(): Rank

    /** Forgets the stored rank (the consumer has none). */
    @Query("DELETE FROM ${Rank.TABLE_NAME}")
    suspend fun deleteRank()

    /** The stored profile, then again after each change to the profile table. */
    @Query("SELECT * FROM ${Profile.TABLE_NAME} WHERE uuid = 0")
    fun observeProfile(): Flow<Profile?>

    /** The stored profile, or null when none is stored. */
    @Query("SELECT * FROM ${Profile.TABLE_NAME} WHERE uuid = 0")
    suspend fun getProfile(): Profile?
}
