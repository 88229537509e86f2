/*
 * Writes a business-info response into the interactor's business data store as one
 * BusinessInfoPrefs proto message. Every nullable response field is turned into a concrete proto
 * value before the message is built and saved.
 */
package ua.com.wl.dlp.domain.interactors.impl

import ua.com.wl.dlp.data.api.responses.consumer.info.BusinessInfoResponse
import ua.com.wl.dlp.data.store.proto.BusinessInfoPrefs
import ua.com.wl.utils.removeDecimalZeros

internal class BusinessInfoPrefsSaver(
        private val interactor: ConsumerInteractorImpl
) : (BusinessInfoResponse?) -> Unit {
    
    /**
     * A null response skips the whole block, so save is never called.
     */
    override fun invoke(response: BusinessInfoResponse?) {
        response?.let {
            // Null strings become "" and null numbers become 0. Null flags become false, except
            // tableReservation and saveToGooglePay, which default to true. The permissions object
            // and its deliveryConfig must be non-null, because the !! throws NullPointerException
            // before save is reached if either is missing. The two cash-back reward strings pass
            // through removeDecimalZeros when present and become "" otherwise. Referral and
            // birthday values fall back to 0 when their whole sub-object is absent, for example a
            // missing birthdayReward gives startDaysReward 0 and endDaysReward 0.
            interactor.businessDataStore.save(
                    BusinessInfoPrefs.newBuilder()
                            .setId(it.id)
                            .setName(it.name ?: "")
                            .setDescription(it.description ?: "")
                            .setAddress(it.address ?: "")
                            .setPhone(it.phone ?: "")
                            .setEmail(it.email ?: "")
                            .setWebsite(it.website ?: "")
                            .setTableReservation(it.permissions?.tableReservation ?: true)
                            .setDeliveryConfig(it.permissions?.deliveryConfig!!)
                            .setSaveToGooglePay(it.permissions!!.saveToGooglePay ?: true)
                            .setCharity(it.permissions!!.charity ?: false)
                            .setCoupon(it.permissions!!.coupon ?: false)
                            .setPromotion(it.permissions!!.promotion ?: false)
                            .setShopChain(it.permissions!!.shopChain ?: false)
                            .setLogo(it.logo ?: "")
                            .setShopChainId(it.shopChainId ?: 0)
                            .setIsQuantitative(it.referralSystemRewards?.isQuantitative ?: false)
                            .setIsPercentage(it.referralSystemRewards?.isPercentage ?: false)
                            .setRefsysLeaderReward(it.referralSystemRewards?.refsysLeaderReward ?: 0)
                            .setRefsysFollowerReward(it.referralSystemRewards?.refsysFollowerReward ?: 0)
                            .setRefsysShopFollowerReward(it.referralSystemRewards?.refsysShopFollowerReward ?: 0)
                            .setRefsysLeaderFirstCashBackReward(
                                    it.referralSystemRewards?.refsysLeaderFirstCashBackReward?.removeDecimalZeros() ?: ""
                            )
                            .setRefsysLeaderRegularCashBackReward(
                                    it.referralSystemRewards?.refsysLeaderRegularCashBackReward?.removeDecimalZeros()
                                            ?: ""
                            )
                            .setStartDaysReward(it.birthdayReward?.startDaysReward ?: 0)
                            .setEndDaysReward(it.birthdayReward?.endDaysReward ?: 0)
                            .setCashBackPercentage(it.birthdayReward?.cashBackPercentage ?: 0)
                            .setRewardInBonuses(it.birthdayReward?.rewardInBonuses ?: 0)
                            .build()
            )
        }
    }
    
}
