package ua.com.wl.dlp.domain.interactors.impl

import android.content.Context
import android.os.Build
import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.room.withTransaction
import com.google.firebase.messaging.FirebaseMessaging
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import okhttp3.ResponseBody
import retrofit2.HttpException
import ua.com.wl.dlp.data.api.AuthApiV2
import ua.com.wl.dlp.data.api.ConsumerApiV1
import ua.com.wl.dlp.data.api.ConsumerApiV2
import ua.com.wl.dlp.data.api.errors.ErrorsMapper
import ua.com.wl.dlp.data.api.requests.consumer.feedback.FeedbackRequest
import ua.com.wl.dlp.data.api.requests.consumer.profile.ProfileRequest
import ua.com.wl.dlp.data.api.requests.consumer.referral.InviteRequest
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.dao.StoriesDao
import ua.com.wl.dlp.data.store.proto.BusinessDataStore
import ua.com.wl.dlp.domain.Result
import ua.com.wl.dlp.domain.UseCase
import ua.com.wl.dlp.domain.interactors.ConsumerInteractor
import ua.com.wl.dlp.domain.interactors.events.GeneralEvent
import ua.com.wl.dlp.domain.interactors.events.publisher.BufferedBroadcastPublisher
import ua.com.wl.dlp.domain.interactors.events.publisher.EventsPublisher
import ua.com.wl.dlp.domain.interactors.impl.assistants.ConsumerReferralsAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.ProfileAssistant
import ua.com.wl.dlp.domain.interactors.impl.assistants.RankAssistant
import ua.com.wl.utils.ioDispatcher

class ConsumerInteractorImpl(
    errorsMapper: ErrorsMapper,
    private val context: Context,
    private val consumerApiV1: ConsumerApiV1,
    private val consumerApiV2: ConsumerApiV2,
    private val authApi: AuthApiV2,
    private val database: UployalDatabase,
    private val businessDataStore: BusinessDataStore,
) : UseCase(errorsMapper), ConsumerInteractor, EventsPublisher<GeneralEvent> {

    private val broadcastPublisher = BufferedBroadcastPublisher<GeneralEvent>()
    override val eventFlow = broadcastPublisher.eventFlow

    /**
     * The rank and profile assistants get loader callbacks instead of the API so they reload
     * through this interactor.
     */
    private val rankAssistant = RankAssistant(
        database = database,
        loadRank = ::loadRanks,
    )

    private val profileAssistant = ProfileAssistant(
        database = database,
        loadProfile = ::fetchProfile,
    )

    private val referralsAssistant = ConsumerReferralsAssistant(
        database = database,
    )

    /**
     * Both DAOs are read from the database on every access instead of being cached in a field.
     */
    private val consumerDao: ConsumerDao
        get() = database.consumerDao()

    private val storiesDao: StoriesDao
        get() = database.storiesDao()

    override fun observeProfile() = consumerDao.observeProfile()

    override fun observeProfileSummary() = consumerDao.observeProfileSummary()

    override fun observeStories(storyId: String) = storiesDao.observeStories(storyId)

    override fun observeStoriesList() = storiesDao.observeAll()

    override fun observeBusinessData() = businessDataStore.observe()

    override suspend fun fetchProfile() = callQuery(database) { consumerDao.loadProfile() }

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

    override suspend fun loadProfile(): Result<ConsumerProfile, Error> =
        callApi {
            consumerApiV2.getProfile()
        }.map(ConsumerProfileResponse::toConsumerProfile).onSuccessSuspend { profile ->
            profileAssistant.update(profile)
        }

    override suspend fun loadQrCode(): Result<QrModel, Error> =
        callApi {
            consumerApiV1.getBonuses()
        }.map(QrModelResponse::toQrModel).onSuccessSuspend { qrModel ->
            saveQrCode(qrModel)
        }

    override suspend fun leaveFeedback(
        email: String,
        phone: String,
        message: String,
        appVersion: String,
    ): Result<ResponseBody, Error> {
        // The profile is read before the request is built so the email fallback can use it.
        val profile = database.withTransaction {
            consumerDao.loadProfile()
        }
        val feedbackRequest = FeedbackRequest {
            // An empty email falls back to the stored profile's email; with no profile stored it
            // is sent as an empty string. Phone is passed through without any fallback.
            this.email = email.ifEmpty { profile?.consumer?.email.orEmpty() }
            phoneNumber = phone
            text = message
            // Sends the device's default time zone ID, for example "Europe/Kyiv", and the SDK
            // level as a string, for example "34".
            customerTimeZone = ZoneId.systemDefault().id
            os = SupportOS.ANDROID.value
            osVersion = Build.VERSION.SDK_INT.toString()
            this.appVersion = appVersion
        }

        return callApi { consumerApiV2.leaveFeedback(feedbackRequest) }
    }

    /**
     * Returns the raw response body, which may be null; loadCurrentRank is the place that rejects
     * a null body.
     */
    override suspend fun loadRanks(code: String) =
        callApi { consumerApiV1.getRank(code) }
            .flatMapSuspend { model -> Result.Success(model.body()) }

    override suspend fun loadBusinessInfo() =
        callApi { consumerApiV1.getGeneralInfo() }
            .map(BusinessInfoResponse::toBusinessInfo)
            .onSuccess { businessInfo -> businessDataStore.update(businessInfo) }

    override suspend fun loadCurrentRank(code: String): Result<Rank, Error> =
        loadRanks(code)
            .tryFlatMap { response -> Result.Success(checkNotNull(response)) }
            .onSuccessSuspend { response -> saveRanks(response) }
            .map { response -> response.currentRank }

    override suspend fun activateInviteCode(request: InviteRequest) =
        callApi(
            // Reads the reason of a rejected invite code from the error body
            { exception: HttpException ->
                exception.parseHttpResponseReason<InviteError> {
                    it.getString("message")
                }
            }
        ) {
            consumerApiV2.activateInvite(request)
        }
            .map { response -> response.toInviteActivationResult() }
            .onSuccessSuspend { inviteActivationResult ->
                database.consumerDao().resetInvitationCheck()
                database.businessesDao().resetBusinessSyncCheck()
                database.withTransaction {
                    with(database.consumerDao()) {
                        // checkNotNull throws when no profile is stored, which aborts the
                        // transaction and leaves the invitation unchanged.
                        val consumerId =
                            checkNotNull(loadProfile()).consumer.id
                        // The flag is true for a redeemed or a duplicated code, so a code the
                        // consumer already used still marks the invitation as activated.
                        activateInvitation(fields =
                            ActivateInvitationField(
                                isActivated = inviteActivationResult.redeemed ||
                                    inviteActivationResult.duplicated,
                                consumerId = consumerId
                            ).toArray()
                        )
                    }
                }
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

    override suspend fun updateProfile(
        request: ProfileRequest,
    ): Result<ConsumerProfile, Error> =
        callApi {
            consumerApiV2.updateProfile(request)
        }.map(ConsumerProfileResponse::toConsumerProfile).onSuccessSuspend { profile ->
            profileAssistant.update(profile)
        }

    override suspend fun loadConsumerReferrals(page: Int, limit: Int) =
        callApi { consumerApiV2.getReferrals(page, limit) }
            .map(ConsumerReferralsResponseV2::toPaginatedEntities)

    /**
     * The initialHiddenItems count is handed to the paging source, and paging begins at the given
     * page key instead of the first one.
     */
    override fun consumerReferralsPagingData(
        initialHiddenItems: Int,
        page: Int,
        config: PagingConfig,
    ): Flow<PagingData<ConsumerReferralResponse>> = Pager(
        config = config,
        initialKey = page,
        pagingSourceFactory = { ConsumerReferralsSource(this, initialHiddenItems) },
    ).flow

    /**
     * Syncs every referral starting at page 1 with 200 per page, on the IO dispatcher. The work
     * belongs to the given scope and stops when that scope is closed.
     */
    override fun loadConsumerReferrals(scope: CloseableCoroutineScope) {
        val firstPage = 1
        val perPage = 200

        scope.launch(ioDispatcher) {
            referralsAssistant.sync(page = firstPage, perPage = perPage) { page, perPage ->
                consumerApiV2.getReferrals(page, perPage).toPaginatedEntities()
            }
        }
    }

    private suspend fun saveQrCode(qrModel: QrModel) {
        consumerDao.updateQrCode(qrModel)
    }

    private suspend fun saveRanks(response: RankResponse) {
        // Ranks are stored only when a profile exists locally; with no profile the fetched ranks
        // are dropped while the call still succeeds.
        consumerDao.loadProfileSuspend()?.let { consumerProfile ->
            Rank.getDescRanksForProfile(response.ranks, consumerProfile)
                .map { rankResponse -> rankResponse.toRankEntity() }
                .also { ranks -> consumerDao.insertAllRanks(ranks)
            }
        }
    }
}
