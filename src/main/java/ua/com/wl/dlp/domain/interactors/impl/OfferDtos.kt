/*
 * The wire types and hand-off types of the offers interactor. Gson maps the results key and the
 * balance_data key onto the two response wrappers. The data classes carry the offer, rubric and
 * balance fields that the interactor hands on, and toUserBalanceDto narrows a
 * BalanceChangeResponse to its two balances.
 */
package ua.com.wl.dlp.domain.interactors.impl

import com.google.gson.annotations.SerializedName
import ua.com.wl.dlp.data.api.responses.BaseResponse
import ua.com.wl.dlp.data.api.responses.embedded.history.transactions.BalanceChangeResponse

/** A response whose payload the offers interactor reads as its body. */
class OffersBodyResponse<T>(
    @SerializedName("results")
    val body: T
) : BaseResponse()

/** What the server answers for bonuses collected: the balances after them. */
class BonusesCollectResponse(
    @SerializedName("balance_data")
    val balanceData: BalanceChangeResponse
)

/** The kind of bonuses collected for an offer. */
enum class BonusesType { PER_VIEW }

/** A novelty offer as the interactor hands it on. */
data class NoveltyOfferDto(val id: Int, val name: String?, val image: String?)

/** A partner's offer as the interactor hands it on. */
data class PartnerOfferDto(val id: Int, val title: String?, val image: String?)

/** One partner's offer with its details. */
data class PartnerOfferExtendedDto(
    val id: Int,
    val logo: String? = null,
    val title: String? = null,
    val image: String? = null,
    val categoryTitle: String? = null,
    val description: String? = null,
    val link: String? = null,
    val sourceType: String? = null,
    val hasCards: Boolean? = null,
    val upCoupon: String? = null,
    val terms: String? = null,
    val cashback: String? = null,
    val city: Int? = null,
    val website: String? = null,
    val toAll: Boolean? = null,
    val categoryId: Int? = null,
)

/** A rubric as the interactor hands it on. */
data class RubricDto(val id: Int, val name: String?)

/** The consumer's balances after bonuses were collected. */
data class UserBalanceDto(val moneyBalance: String?, val bonusesBalance: Long?)

/** The stored status of an offer (null: none). */
data class OfferStatus(val status: String?)

/**
 * Copies moneyBalance and bonusesBalance as they are, nulls included.
 */
fun BalanceChangeResponse.toUserBalanceDto(): UserBalanceDto = UserBalanceDto(moneyBalance, bonusesBalance)
