/*
 * Consumer state changes as events, grouped so a handler can match a whole family at once: each
 * ProfileEvent carries one nullable profile field, and each RanksEvent carries either a rank id or
 * NoRankEvent.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed class ConsumerEvents : GeneralEvent {

    sealed class ProfileEvent: ConsumerEvents() {

        data class InviteCodeEvent(val code: String?) : ProfileEvent()

        data class ReferralCodeEvent(val code: String?) : ProfileEvent()

        data class QrCodeEvent(val code: String?) : ProfileEvent()

        data class PhoneEvent(val phone: String?) : ProfileEvent()

        data class EmailEvent(val email: String?) : ProfileEvent()

        data class NameEvent(val name: String?) : ProfileEvent()

        data class CityEvent(val cityId: Int?) : ProfileEvent()

    }

    sealed class RanksEvent: ConsumerEvents() {

        data class RankEvent(val rankId: Int?) : RanksEvent()

        /**
         * Kept apart from RankEvent(null), so a match on RanksEvent can tell the two cases apart.
         */
        object NoRankEvent: RanksEvent()

    }

}
