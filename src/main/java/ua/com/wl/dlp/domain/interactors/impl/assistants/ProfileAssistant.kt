/*
 * Writes profile data through the consumer DAO and then compares it with the profile stored
 * before, sending one event per field that changed. handleInviteResponse shows the order: read the
 * old profile, build the new one, insert it, then call applyProfileChanges. saveProfile and
 * saveQrCode hand their responses to processProfileResponseBody and processQrCodeResponseBody.
 */
package ua.com.wl.dlp.domain.interactors.impl.assistants

import ua.com.wl.dlp.data.api.responses.consumer.profile.ProfileResponse
import ua.com.wl.dlp.data.api.responses.consumer.profile.QrCodeResponse
import ua.com.wl.dlp.data.api.responses.consumer.referral.InviteResponse
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.dao.ConsumerDao
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile
import ua.com.wl.dlp.domain.interactors.events.BalanceEvents
import ua.com.wl.dlp.domain.interactors.events.ConsumerEvents.ProfileEvent
import ua.com.wl.dlp.domain.interactors.events.CountersEvents
import ua.com.wl.dlp.domain.interactors.events.GeneralEvent

/**
 * Keeps the stored profile in step with the server's profile and QR code answers, and tells
 * [eventHandler] about each value that the new profile changed.
 */
internal class ProfileAssistant(
    val database: UployalDatabase,
    private val eventHandler: suspend (GeneralEvent) -> Unit,
) {
    /**
     * Looked up from database on every call.
     */
    fun consumerDao(): ConsumerDao = database.consumerDao()

    /** Stores the profile that the server gave. */
    suspend fun saveProfile(response: ProfileResponse) = processProfileResponseBody(response)

    /** Puts the QR code and the blocked flag that the server gave into the stored profile. */
    suspend fun saveQrCode(response: QrCodeResponse) = processQrCodeResponseBody(response)

    /**
     * Puts an activated invite code and the bonus balance that it brought into the stored profile;
     * with no stored profile there is nothing to change.
     */
    suspend fun handleInviteResponse(response: InviteResponse) {
        // The old profile is kept so it can be compared after the insert.
        val oldProfile = consumerDao().getProfile() ?: return
        // inviteCode is always taken from the response, null included. A missing bonus balance
        // keeps the stored one, so only a non-null balance can cause a balance event.
        val profile = oldProfile.copy(
            inviteCode = response.inviteCode,
            bonusesBalance = response.bonusesBalance ?: oldProfile.bonusesBalance
        )
        // The insert comes before the events, so a handler that reads the DAO already finds the
        // new profile.
        consumerDao().insertProfile(profile)
        applyProfileChanges(newProfile = profile, oldProfile = oldProfile)
    }

    /**
     * One event for each value that differs between [oldProfile] and [newProfile]; with no old
     * profile (the first load) every value is announced.
     */
    suspend fun applyProfileChanges(newProfile: Profile, oldProfile: Profile?) {
        // changed compares one field with equals, and with no old profile every check is true. For
        // example, an old bonusesBalance of 10 and a new one of 15 sends BonusesBalanceEvent(15),
        // while equal fields send nothing.
        fun changed(value: (Profile) -> Any?) = oldProfile == null || value(oldProfile) != value(newProfile)
        if (changed { it.firstName }) eventHandler(ProfileEvent.NameEvent(newProfile.firstName))
        if (changed { it.phone }) eventHandler(ProfileEvent.PhoneEvent(newProfile.phone))
        if (changed { it.email }) eventHandler(ProfileEvent.EmailEvent(newProfile.email))
        if (changed { it.cityId }) eventHandler(ProfileEvent.CityEvent(newProfile.cityId))
        if (changed { it.qrCode }) eventHandler(ProfileEvent.QrCodeEvent(newProfile.qrCode))
        if (changed { it.inviteCode }) eventHandler(ProfileEvent.InviteCodeEvent(newProfile.inviteCode))
        if (changed { it.referralCode }) eventHandler(ProfileEvent.ReferralCodeEvent(newProfile.referralCode))
        // Balance events use BalanceEvents and the unread count uses CountersEvents. All go
        // through the same handler in this fixed order, each awaited before the next.
        if (changed { it.moneyBalance }) eventHandler(BalanceEvents.MoneyBalanceEvent(newProfile.moneyBalance))
        if (changed { it.bonusesBalance }) eventHandler(BalanceEvents.BonusesBalanceEvent(newProfile.bonusesBalance))
        if (changed { it.unreadNotificationCount }) {
            eventHandler(CountersEvents.NotificationsCounterEvent(newProfile.unreadNotificationCount))
        }
    }
}
