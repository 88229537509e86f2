/*
 * Room turns each constructor parameter into the column named by its ColumnInfo. The getter-only
 * properties below have no backing field, so they add no columns and only rename or combine stored
 * values for readers. name joins the non-blank names with a space: first name "X" and family name
 * "Y" give "X Y", "X" with a blank family name gives "X", and no usable names give null through
 * ifEmpty.
 */
package ua.com.wl.dlp.data.db.entities.consumer.profile

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender

/**
 * The signed-in consumer's profile as the app keeps it: one row, under [uuid] 0, which the
 * consumer DAO reads and replaces. Balances and counters are the server's last word; [qrCode] and
 * [isBlocked] come from the QR code call, the rest from the profile call.
 */
@Entity(tableName = Profile.TABLE_NAME)
data class Profile(
    @PrimaryKey @ColumnInfo(name = "uuid") @JvmField val uuid: Int = 0,
    @ColumnInfo(name = "is_blocked") @JvmField val isBlocked: Boolean?,
    @ColumnInfo(name = "first_name") @JvmField val firstName: String?,
    @ColumnInfo(name = "patronymic") @JvmField val patronymic: String?,
    @ColumnInfo(name = "family_name") @JvmField val familyName: String?,
    @ColumnInfo(name = "email") @JvmField val email: String?,
    @ColumnInfo(name = "phone") @JvmField val phone: String?,
    @ColumnInfo(name = "city_id") @JvmField val cityId: Int?,
    @ColumnInfo(name = "city_name") @JvmField val cityName: String?,
    @ColumnInfo(name = "address") @JvmField val address: String?,
    @ColumnInfo(name = "birth_date") @JvmField val birthDate: String?,
    @ColumnInfo(name = "gender") @JvmField val gender: Gender?,
    @ColumnInfo(name = "is_married") @JvmField val isMarried: Boolean?,
    @ColumnInfo(name = "comment") @JvmField val comment: String?,
    @ColumnInfo(name = "language") @JvmField val language: String?,
    @ColumnInfo(name = "timezone") @JvmField val timezone: String?,
    /** The money balance as the server writes it, e.g. "12.50". */
    @ColumnInfo(name = "money_balance") @JvmField val moneyBalance: String?,
    @ColumnInfo(name = "bonuses_balance") @JvmField val bonusesBalance: Long?,
    @ColumnInfo(name = "qr_code") @JvmField val qrCode: String?,
    @ColumnInfo(name = "invite_code") @JvmField val inviteCode: String?,
    @ColumnInfo(name = "referral_code") @JvmField val referralCode: String?,
    @ColumnInfo(name = "referral_url") @JvmField val referralUrl: String?,
    @ColumnInfo(name = "unread_notification_count") @JvmField val unreadNotificationCount: Int?,
) {
    /** First and family names as one shows them, or null when neither is stored. */
    val name: String?
        get() = listOfNotNull(firstName, familyName).filter { it.isNotBlank() }
            .joinToString(" ").ifEmpty { null }

    // The names the home screen reads, over the stored columns.
    val balance: String? get() = moneyBalance
    // Each alias only returns its column, so it can never disagree with it; bonuses is null
    // whenever bonusesBalance is.
    val bonuses: Long? get() = bonusesBalance
    val lastName: String? get() = familyName
    val city: String? get() = cityName

    /** The code on the consumer's card: the one that its QR code or barcode carries. */
    val barcode: String? get() = qrCode
    // cardNumber and barcode both return qrCode, so the card number and the scanned code are
    // always the same string, and both are null without a QR code.
    val cardNumber: String? get() = qrCode

    // ProfileDao's query names the table with the literal profile rather than this constant, so
    // changing the constant means changing that query too.
    companion object {
        const val TABLE_NAME = "profile"
    }
}
