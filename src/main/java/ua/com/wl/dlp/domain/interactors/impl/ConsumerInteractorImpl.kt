package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import android.os.Build
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.ConsumerApiV1
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.consumer.feedback.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.requests.consumer.referral.InviteRequest
import ua.com.wl.dlp.data.api.responses.consumer.referral.ConsumerReferralsResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse
import ua.com.wl.dlp.data.api.responses.consumer.feedback.FeedbackResponse
import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.StoriesDao
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.exceptions.api.ApiException
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.events.GeneralEvent
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.ConsumerReferralsAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.ProfileAssistant
import ua.com.wl.utils.ioDispatcher

/**
 * The consumer's profile, QR code, feedback, rank, business info and invite code. Each change that
 * a stored profile brings (name, phone, city, codes, balances, unread count) is published on
 * [eventFlow], and so is a new stored rank; a new bonus balance is also broadcast to the app's
 * receivers.
 *
 * The stored stories are observed and marked seen here too, and the referrals are synced into
 * the friends' story. The first commit's rank assistant with saveRanks is not here yet.
 */
class ConsumerInteractorImpl(
    errorsMapper: ErrorsMapper,
    internal val context: Context,
    internal val consumerApiV1: ConsumerApiV1,
    internal val consumerApiV2: ConsumerApiV2,
    internal val authApi: AuthApiV2,
    internal val database: UployalDatabase,
    internal val businessDataStore: BusinessDataStore,
) : UseCase(errorsMapper), ConsumerInteractor, EventsPublisher<GeneralEvent> {

    internal val broadcastPublisher = BufferedBroadcastPublisher<GeneralEvent>()
    override val eventFlow = broadcastPublisher.eventFlow

    override suspend fun collect(collector: FlowCollector<GeneralEvent>) =
        broadcastPublisher.collect(collector)

    /**
     * The profile assistant reports each change of the stored profile through this interactor's
     * event handler.
     */
    internal val profileAssistant = ProfileAssistant(
        database = database,
        eventHandler = { event -> handleProfileEvent(event) },
    )

    internal val referralsAssistant = ConsumerReferralsAssistant(
        database = database,
    )

    /**
     * The DAO is read from the database on every access instead of being cached in a field.
     */
    internal val consumerDao: ConsumerDao
        get() = database.consumerDao()

    internal val storiesDao: StoriesDao
        get() = database.storiesDao()

    override fun observeProfile() = consumerDao.observeProfile()

    override fun observeConsumer() = observeProfile()

    override fun observeStories(storyId: String) = storiesDao.observeStories(storyId)

    override fun observeStoriesList() = storiesDao.observeAll()

    override fun phone(): Flow<String?> = observeProfile().map { it?.phone }.distinctUntilChanged()

    override fun observeBusinessData() = businessDataStore.data()

    override fun observeRank(): Flow<Rank?> = consumerDao.observeRanks()

    /** The language that the server gives the ranks' texts in: the device's. */
    private val locale: String
        get() = Locale.getDefault().language

    override suspend fun fetchProfile(): Result<Profile?> =
        callQuery(database) { ProfileTrySql(this)() }

    override suspend fun updateStory(storyId: String, pageId: Int, isViewed: Boolean) {
        storiesDao.loadStories(storyId, pageId, isViewed)
    }

    /**
     * Inserts the default story inside a transaction; the insert is named as an upsert, so it is
     * expected to run more than once.
     */
    override suspend fun upsertWelcomeToAppStory() {
        database.withTransaction {
            storiesDao.insert(Stories.DefaultStories())
        }
    }

    override suspend fun loadProfile(): Result<ProfileResponse?> =
        callApi(apiCall = { requestProfile() })
            .map(::extractProfile)
            .onSuccessSuspend(ProfileSaver(this))

    override suspend fun loadQrCode(): Result<QrCodeResponse?> =
        callApi(apiCall = QrCodeFetcher(this))
            .map(QrCodePayloadMapper)
            .onSuccessSuspend(QrCodeSaver(this))

    override suspend fun leaveFeedback(
        email: String?,
        phone: String?,
        message: String?,
        appVersion: String?,
    ): Result<FeedbackResponse?> {
        // The profile is read before the request is built so the email and phone fallbacks can
        // use it.
        val profile = loadProfileFromDao(consumerDao)
        val builder = FeedbackRequest.Builder()
            .also(FeedbackRequestBuilderInit(phone, profile, email, message, this, appVersion))
        val request = FeedbackRequest(
            email = builder.email,
            phone = builder.phone,
            message = builder.message,
            appVersion = builder.appVersion,
            // The device, for example "Google Pixel 7, Android 14".
            deviceInfo = "${Build.MANUFACTURER} ${Build.MODEL}, Android ${Build.VERSION.RELEASE}",
        )
        return callApi(apiCall = { sendFeedback(consumerApiV1, request) })
    }

    override suspend fun updateDeviceInfo(accessToken: String) =
        callApi {
            // single() throws unless the lookup returns exactly one user, so zero or several
            // matches fail the call.
            val userID = authApi.findUser(accessToken).single().id
            // Awaits the Firebase Messaging token inside callApi, so a failed token fetch ends the
            // call before the user update is sent.
            val params = pushTokenUpdate(FirebaseMessaging.getInstance().token.await())

            authApi.updateExpertSenderUser(id = userID, params = params)
        }

    override suspend fun updateProfile(request: ProfileRequest): Result<ProfileResponse?> =
        callApi(apiCall = { updateProfileRequest(request) })
            .map(ProfilePayloadMapper)
            .onSuccessSuspend { profile -> handleUpdatedProfile(profile) }

    override suspend fun loadCurrentRank(): Result<Rank?> =
        callApi(apiCall = RanksFetcher(this, locale))
            .flatMapSuspend { response ->
                // Gson leaves the items null where the page has none.
                val ranks = coroutineScope(RanksSorter(response?.items.orEmpty()))
                CurrentRankPairMapper(response?.withItems(ranks)).flatMapSuspend { pair ->
                    val rank = CurrentRankExtractor(pair)
                    // The rank the consumer works toward: the one the server marks, else the first
                    // one above theirs; at the top rank there is none.
                    val nextRank = pair.second ?: rank?.let { current ->
                        ranks.firstOrNull { RankComparator().compare(it, current) > 0 }
                    }
                    saveCurrentRank(rank, nextRank)
                }
            }

    override suspend fun loadMarkedRanks() =
        callApi(apiCall = RanksFetcher(this, locale)).flatMapSuspend { response -> markRanks(response) }

    override suspend fun activateInviteCode(code: String): Result<InviteResponse?> =
        callApi(ActivateInviteCodeCall(this, InviteRequest(code)), ReferralErrorMapper)
            .map(InviteResponseExtractor)
            .onSuccessSuspend(InviteResponseSaver(this))

    /** Business info is stored only from an answer whose envelope says OK. */
    override suspend fun loadBusinessInfo(): Result<BusinessInfoResponse?> =
        callApi(apiCall = { loadBusinessInfoCall(consumerApiV2) })
            .onSuccess { response -> if (IsOkMapper(response) != true) throw ApiException() }
            .map(BusinessInfoExtractor)
            .onSuccess(BusinessInfoPrefsSaver(this))

    override suspend fun loadConsumerReferrals(page: Int, pageSize: Int) =
        fetchReferralsForScope(page, pageSize)
            .map(ReferralsPayloadMapper)

    /**
     * The initialHiddenItems count is handed to the paging source, and paging begins at the given
     * page key instead of the first one.
     */
    override fun consumerReferralsPagingData(
        initialHiddenItems: Int,
        page: Int,
        config: PagingConfig,
    ): Flow<PagingData<ConsumerReferralsResponse>> = Pager(
        config = config,
        initialKey = page,
        pagingSourceFactory = ConsumerReferralsPagingSourceFactory(initialHiddenItems, this),
    ).flow

    /**
     * Syncs every referral starting at page 1 with 200 per page, on the IO dispatcher. The work
     * belongs to the given scope and stops when that scope is closed.
     */
    override fun loadConsumerReferrals(scope: CoroutineScope) {
        val firstPage = 1
        val perPage = 200

        scope.launch(ioDispatcher) {
            referralsAssistant.sync(page = firstPage, perPage = perPage) { page, perPage ->
                consumerApiV2.getReferrals(page, perPage).toPaginatedEntities()
            }
        }
    }
}
