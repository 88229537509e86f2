package ua.com.wl.dlp.domain.interactors

import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.db.entities.consumer.profile.ProfileSummary
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's own data: the stored profile and its reload from the server.
 */
interface ConsumerInteractor {
    /** The stored profile's summary; emits again each time the profile is stored. */
    fun observeProfileSummary(): Flow<ProfileSummary?>

    /** Loads the profile from the server and stores it. */
    suspend fun loadProfile(): Result<*>
}
