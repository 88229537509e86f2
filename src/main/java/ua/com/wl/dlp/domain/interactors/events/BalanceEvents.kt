/*
 * Balance update events: money arrives as a nullable string, bonuses as a nullable Long.
 */
package ua.com.wl.dlp.domain.interactors.events

sealed class BalanceEvents : GeneralEvent {

    data class MoneyBalanceEvent(val balance: String?): BalanceEvents()

    data class BonusesBalanceEvent(val balance: Long?): BalanceEvents()

}
