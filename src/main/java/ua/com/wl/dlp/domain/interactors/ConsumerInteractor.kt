package ua.com.wl.dlp.domain.interactors

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.consumer.feedback.FeedbackResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.PagedResponse
import ua.com.wl.dlp.data.api.responses.consumer.rank.RankResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.db.entities.story.Story
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.dlp.domain.Result

/**
 * The consumer's own data: the stored profile, its reload and change on the server, the QR code,
 * feedback to the business, the rank, the business info and joining by an invite code.
 */
interface ConsumerInteractor {

    /** The stored profile (null while none is stored); emits again each time it is stored. */
    fun observeProfile(): Flow<Profile?>

    /** The stored profile as it changes (as [observeProfile]). */
    fun observeConsumer(): Flow<Profile?>

    /** The stored story [storyId] (a list of at most one); emits again as it changes. */
    fun observeStories(storyId: String): Flow<List<Story>>

    /** The stored stories, most important first; emits again as they change. */
    fun observeStoriesList(): Flow<List<Story>>

    /** Marks the story [storyId] seen ([isViewed]) up to its page [pageId]. */
    suspend fun updateStory(storyId: String, pageId: Int, isViewed: Boolean)

    /** Stores the welcome story (again). */
    suspend fun upsertWelcomeToAppStory()

    /** The stored profile's phone (null while none is stored); emits again when it changes. */
    fun phone(): Flow<String?>

    /** The stored business info, then each new value. */
    fun observeBusinessData(): Flow<BusinessInfoPrefs>

    /** The stored profile as it is now, or null when none is stored. */
    suspend fun fetchProfile(): Result<Profile?>

    /** Loads the profile from the server and stores it. */
    suspend fun loadProfile(): Result<ProfileResponse?>

    /** Sends the profile's changed fields to the server and stores the profile that it answers. */
    suspend fun updateProfile(request: ProfileRequest): Result<ProfileResponse?>

    /**
     * Sends the device's Firebase messaging token to the server with the update of the user that
     * [accessToken] signs in.
     */
    suspend fun updateDeviceInfo(accessToken: String): Result<BaseResponse?>

    /** Loads the consumer's QR code (and whether the consumer is blocked) into the stored profile. */
    suspend fun loadQrCode(): Result<QrCodeResponse?>

    /**
     * Sends a message to the business; a missing email or phone is taken from the stored profile.
     */
    suspend fun leaveFeedback(
        email: String?,
        phone: String?,
        message: String?,
        appVersion: String?,
    ): Result<FeedbackResponse?>

    /** The stored rank (null while none is stored); emits again each time it is stored. */
    fun observeRank(): Flow<Rank?>

    /**
     * Loads the ranks and stores the consumer's current one (or, while they hold none, the one they
     * work toward) with what the next rank asks for; gives back the stored rank, null when the
     * programme has no rank for them (the stored one is then cleared).
     */
    suspend fun loadCurrentRank(): Result<Rank?>

    /**
     * Loads the programme's ranks for the ranks screen, in order, each marked passed, current
     * (highlighted) or next to reach.
     */
    suspend fun loadMarkedRanks(): Result<PagedResponse<RankResponse>>

    /**
     * Joins the programme by another consumer's invite code; the stored profile gets the code and
     * the new bonus balance. A refused code fails with a ReferralException that holds the server's
     * error type.
     */
    suspend fun activateInviteCode(code: String): Result<InviteResponse?>

    /** Loads the business info and stores it (see [observeBusinessData]). */
    suspend fun loadBusinessInfo(): Result<BusinessInfoResponse?>

    /** One page of the consumers who joined by this consumer's referral code. */
    suspend fun loadConsumerReferrals(page: Int, pageSize: Int): Result<PagedResponse<ConsumerReferralsResponse>?>

    /**
     * Loads all the consumer's referrals in [scope] (on the IO dispatcher) and keeps them as the
     * friends' story: its count and names grow with the friends who joined since.
     */
    fun loadConsumerReferrals(scope: CoroutineScope)

    /**
     * The consumer's referrals page by page from [page]; [initialHiddenItems] goes to the paging
     * source as the last page to load (-1: all).
     */
    fun consumerReferralsPagingData(
        initialHiddenItems: Int,
        page: Int,
        config: PagingConfig,
    ): Flow<PagingData<ConsumerReferralsResponse>>
}
