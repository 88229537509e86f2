/*
 * Maps fourteen nullable Boolean flags from a permissions JSON object through Gson. Each flag can
 * be true, false or null, and all three cases are kept apart. Only some flags are public. The
 * private ones affect nothing outside equals, hashCode and toString. Those three methods walk all
 * fourteen flags in the same declaration order, so equality, hashing and printing stay consistent.
 */
package ua.com.wl.dlp.data.api.responses.consumer.info

import com.google.gson.annotations.SerializedName

class BusinessInfoPermissions(
	@SerializedName("promotion") val promotion: Boolean?,
	@SerializedName("coupon") val coupon: Boolean?,
	@SerializedName("happy_hours") private val happyHours: Boolean?,
	@SerializedName("receipt_cashback") private val receiptCashback: Boolean?,
	@SerializedName("birthday_reward") private val birthdayReward: Boolean?,
	@SerializedName("shop_chain") val shopChain: Boolean?,
	@SerializedName("delivery_config") val deliveryConfig: Boolean?,
	@SerializedName("delivery_in_place") private val deliveryInPlace: Boolean?,
	@SerializedName("payment_online") private val paymentOnline: Boolean?,
	@SerializedName("table_reservation") val tableReservation: Boolean?,
	@SerializedName("offer_accessibility") private val offerAccessibility: Boolean?,
	@SerializedName("save_to_apple_wallet") private val saveToAppleWallet: Boolean?,
	@SerializedName("save_to_google_pay") val saveToGooglePay: Boolean?,
	@SerializedName("charity") val charity: Boolean?,
) {

	/**
	 * Kotlin's != on Boolean? treats null as equal only to null, so a null flag and a false flag
	 * make objects unequal. The first flag that differs returns false at once.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is BusinessInfoPermissions) return false

		if (promotion != other.promotion) return false
		if (coupon != other.coupon) return false
		if (happyHours != other.happyHours) return false
		if (receiptCashback != other.receiptCashback) return false
		if (birthdayReward != other.birthdayReward) return false
		if (shopChain != other.shopChain) return false
		if (deliveryConfig != other.deliveryConfig) return false
		if (deliveryInPlace != other.deliveryInPlace) return false
		if (paymentOnline != other.paymentOnline) return false
		if (tableReservation != other.tableReservation) return false
		if (offerAccessibility != other.offerAccessibility) return false
		if (saveToAppleWallet != other.saveToAppleWallet) return false
		if (saveToGooglePay != other.saveToGooglePay) return false
		if (charity != other.charity) return false

		return true
	}

	override fun hashCode(): Int {
		// A null flag contributes 0, and true or false contribute the Boolean hash (1231 or 1237
		// on the JVM). Example: promotion = true with every other flag null gives 1231 * 31^13,
		// wrapping on Int overflow.
		var result = promotion?.hashCode() ?: 0
		result = 31 * result + (coupon?.hashCode() ?: 0)
		result = 31 * result + (happyHours?.hashCode() ?: 0)
		result = 31 * result + (receiptCashback?.hashCode() ?: 0)
		result = 31 * result + (birthdayReward?.hashCode() ?: 0)
		result = 31 * result + (shopChain?.hashCode() ?: 0)
		result = 31 * result + (deliveryConfig?.hashCode() ?: 0)
		result = 31 * result + (deliveryInPlace?.hashCode() ?: 0)
		result = 31 * result + (paymentOnline?.hashCode() ?: 0)
		result = 31 * result + (tableReservation?.hashCode() ?: 0)
		result = 31 * result + (offerAccessibility?.hashCode() ?: 0)
		result = 31 * result + (saveToAppleWallet?.hashCode() ?: 0)
		result = 31 * result + (saveToGooglePay?.hashCode() ?: 0)
		result = 31 * result + (charity?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints every flag, private ones included, with null written as the text null.
	 */
	override fun toString(): String =
		"BusinessInfoPermissions(" +
			"promotion=$promotion, " +
			"coupon=$coupon, " +
			"happyHours=$happyHours, " +
			"receiptCashback=$receiptCashback, " +
			"birthdayReward=$birthdayReward, " +
			"shopChain=$shopChain, " +
			"deliveryConfig=$deliveryConfig, " +
			"deliveryInPlace=$deliveryInPlace, " +
			"paymentOnline=$paymentOnline, " +
			"tableReservation=$tableReservation, " +
			"offerAccessibility=$offerAccessibility, " +
			"saveToAppleWallet=$saveToAppleWallet, " +
			"saveToGooglePay=$saveToGooglePay, " +
			"charity=$charity" +
			")"
}
