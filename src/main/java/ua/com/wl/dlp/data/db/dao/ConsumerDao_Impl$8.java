/*
 * Runs a prepared query against the owning DAO's database and turns the first result row into a
 * Rank, or returns null when there is no row. call() first resolves every expected column name to
 * an index, then reads the plain rank columns, then builds the two embedded groups (permissions
 * and next-rank criteria) from their prefixed columns, and passes all three into the Rank
 * constructor. The finally block closes the cursor and releases the query, so the query's lifetime
 * ends with a single call().
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria;

/**
 * Packages one read as a Callable that returns a Rank or null; both fields are fixed at
 * construction and call() never reassigns them.
 */
class ConsumerDao_Impl$8 implements Callable<Rank> {
    /**
     * Only its database field is read here, to open the cursor.
     */
    public final ConsumerDao_Impl dao;
    /**
     * Its result must contain every column name looked up in call(); it is released at the end of
     * call().
     */
    public final RoomSQLiteQuery query;

    public ConsumerDao_Impl$8(ConsumerDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final Rank call() {
        // The cursor is opened before the try, so the finally block below only covers work done
        // once the cursor exists.
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Each lookup throws if the name is missing from the result, so the query's select
            // list must include all the columns below, including the permissions_ and
            // next_rank_criteria_ prefixed ones. Resolving indexes once up front lets the row
            // reads use plain positions.
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int pidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "pid");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int aboutIndex = CursorUtil.getColumnIndexOrThrow(cursor, "about");
            int thumbIconIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thumb_icon");
            int colorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int isNextRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_next_rank");
            int isCurrentRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_current_rank");
            int isPreviousRankIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_previous_rank");
            int isReachedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_reached");
            // The seven permissions_ columns feed RankPermissions, in the same order as its
            // constructor arguments.
            int cashBackPercentageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_cash_back_percentage");
            int isBookingAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_booking_allowed");
            int isPreOrderAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_pre_order_allowed");
            int isOfferViewAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_offer_view_allowed");
            int isOfferSharingAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_offer_sharing_allowed");
            int isArticleSharingAllowedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_is_article_sharing_allowed");
            int rewardAmountInBonusesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "permissions_reward_amount_in_bonuses");
            // The criteria columns come in current/required pairs for ten measures, twenty in all,
            // and feed RankSelectionCriteria in this pair order.
            int daysRegisteredCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_days_registered_current_value");
            int daysRegisteredRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_days_registered_required_value");
            int profileDataFilledCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_profile_data_filled_current_value");
            int profileDataFilledRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_profile_data_filled_required_value");
            int sharingCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_sharing_count_current_value");
            int sharingCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_sharing_count_required_value");
            int commentsCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_comments_count_current_value");
            int commentsCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_comments_count_required_value");
            int referralCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_referral_count_current_value");
            int referralCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_referral_count_required_value");
            int paymentsCountCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_payments_count_current_value");
            int paymentsCountRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_payments_count_required_value");
            int spentMoneyCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_spent_money_current_value");
            int spentMoneyRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_spent_money_required_value");
            int spentBonusesCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_spent_bonuses_current_value");
            int spentBonusesRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_spent_bonuses_required_value");
            int collectedBonusesCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_collected_bonuses_current_value");
            int collectedBonusesRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_collected_bonuses_required_value");
            int collectedCashBackCurrentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_collected_cash_back_current_value");
            int collectedCashBackRequiredIndex = CursorUtil.getColumnIndexOrThrow(cursor, "next_rank_criteria_collected_cash_back_required_value");
            // Stays null when the result set is empty, and that null is what call() then returns.
            Rank rank = null;
            // Only the first row is read; any later rows are ignored.
            if (cursor.moveToFirst()) {
                // uuid is read as a primitive int with no NULL check, unlike every other column in
                // this method.
                int uuid = cursor.getInt(uuidIndex);
                // A nullable integer is boxed only when the column is not NULL, so a NULL id stays
                // null rather than becoming 0.
                Integer id = cursor.isNull(idIndex) ? null : Integer.valueOf(cursor.getInt(idIndex));
                Integer pid = cursor.isNull(pidIndex) ? null : Integer.valueOf(cursor.getInt(pidIndex));
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String about = cursor.isNull(aboutIndex) ? null : cursor.getString(aboutIndex);
                String thumbIcon = cursor.isNull(thumbIconIndex) ? null : cursor.getString(thumbIconIndex);
                String color = cursor.isNull(colorIndex) ? null : cursor.getString(colorIndex);
                Integer isNextRankValue = cursor.isNull(isNextRankIndex) ? null : Integer.valueOf(cursor.getInt(isNextRankIndex));
                // A stored flag of 0 maps to false and any other integer maps to true, so 1 and 2
                // both give true. NULL gives null. The same rule applies to every Boolean read in
                // this method.
                Boolean isNextRank = isNextRankValue == null ? null : Boolean.valueOf(isNextRankValue.intValue() != 0);
                Integer isCurrentRankValue = cursor.isNull(isCurrentRankIndex) ? null : Integer.valueOf(cursor.getInt(isCurrentRankIndex));
                Boolean isCurrentRank = isCurrentRankValue == null ? null : Boolean.valueOf(isCurrentRankValue.intValue() != 0);
                Integer isPreviousRankValue = cursor.isNull(isPreviousRankIndex) ? null : Integer.valueOf(cursor.getInt(isPreviousRankIndex));
                Boolean isPreviousRank = isPreviousRankValue == null ? null : Boolean.valueOf(isPreviousRankValue.intValue() != 0);
                Integer isReachedValue = cursor.isNull(isReachedIndex) ? null : Integer.valueOf(cursor.getInt(isReachedIndex));
                Boolean isReached = isReachedValue == null ? null : Boolean.valueOf(isReachedValue.intValue() != 0);

                // The embedded permissions are null only when all of their columns are null
                RankPermissions rankPermissions;
                // Example: a row with only permissions_is_booking_allowed = 1 skips this branch
                // and yields RankPermissions(null, true, null, null, null, null, null).
                if (cursor.isNull(cashBackPercentageIndex) && cursor.isNull(isBookingAllowedIndex)
                        && cursor.isNull(isPreOrderAllowedIndex) && cursor.isNull(isOfferViewAllowedIndex)
                        && cursor.isNull(isOfferSharingAllowedIndex) && cursor.isNull(isArticleSharingAllowedIndex)
                        && cursor.isNull(rewardAmountInBonusesIndex)) {
                    rankPermissions = null;
                } else {
                    // Each value stays null if its own column is NULL, even though the group as a
                    // whole is present. The two numeric permissions are read as Integer, and the
                    // five flags use the 0/nonzero rule.
                    Integer cashBackPercentage = cursor.isNull(cashBackPercentageIndex) ? null : Integer.valueOf(cursor.getInt(cashBackPercentageIndex));
                    Integer isBookingAllowedValue = cursor.isNull(isBookingAllowedIndex) ? null : Integer.valueOf(cursor.getInt(isBookingAllowedIndex));
                    Boolean isBookingAllowed = isBookingAllowedValue == null ? null : Boolean.valueOf(isBookingAllowedValue.intValue() != 0);
                    Integer isPreOrderAllowedValue = cursor.isNull(isPreOrderAllowedIndex) ? null : Integer.valueOf(cursor.getInt(isPreOrderAllowedIndex));
                    Boolean isPreOrderAllowed = isPreOrderAllowedValue == null ? null : Boolean.valueOf(isPreOrderAllowedValue.intValue() != 0);
                    Integer isOfferViewAllowedValue = cursor.isNull(isOfferViewAllowedIndex) ? null : Integer.valueOf(cursor.getInt(isOfferViewAllowedIndex));
                    Boolean isOfferViewAllowed = isOfferViewAllowedValue == null ? null : Boolean.valueOf(isOfferViewAllowedValue.intValue() != 0);
                    Integer isOfferSharingAllowedValue = cursor.isNull(isOfferSharingAllowedIndex) ? null : Integer.valueOf(cursor.getInt(isOfferSharingAllowedIndex));
                    Boolean isOfferSharingAllowed = isOfferSharingAllowedValue == null ? null : Boolean.valueOf(isOfferSharingAllowedValue.intValue() != 0);
                    Integer isArticleSharingAllowedValue = cursor.isNull(isArticleSharingAllowedIndex) ? null : Integer.valueOf(cursor.getInt(isArticleSharingAllowedIndex));
                    Boolean isArticleSharingAllowed = isArticleSharingAllowedValue == null ? null : Boolean.valueOf(isArticleSharingAllowedValue.intValue() != 0);
                    Integer rewardAmountInBonuses = cursor.isNull(rewardAmountInBonusesIndex) ? null : Integer.valueOf(cursor.getInt(rewardAmountInBonusesIndex));
                    // Argument order must match the RankPermissions constructor: cash-back
                    // percentage, then the five flags, then the bonus reward amount.
                    rankPermissions = new RankPermissions(cashBackPercentage, isBookingAllowed, isPreOrderAllowed,
                            isOfferViewAllowed, isOfferSharingAllowed, isArticleSharingAllowed, rewardAmountInBonuses);
                }

                // The embedded criteria are built as soon as any of their columns is not null
                RankSelectionCriteria rankSelectionCriteria = null;
                // Example: a row where only next_rank_criteria_spent_money_required_value holds
                // "500" enters this branch and builds criteria with spentMoneyRequired "500" and
                // the other nineteen values null.
                if (!cursor.isNull(daysRegisteredCurrentIndex) || !cursor.isNull(daysRegisteredRequiredIndex)
                        || !cursor.isNull(profileDataFilledCurrentIndex) || !cursor.isNull(profileDataFilledRequiredIndex)
                        || !cursor.isNull(sharingCountCurrentIndex) || !cursor.isNull(sharingCountRequiredIndex)
                        || !cursor.isNull(commentsCountCurrentIndex) || !cursor.isNull(commentsCountRequiredIndex)
                        || !cursor.isNull(referralCountCurrentIndex) || !cursor.isNull(referralCountRequiredIndex)
                        || !cursor.isNull(paymentsCountCurrentIndex) || !cursor.isNull(paymentsCountRequiredIndex)
                        || !cursor.isNull(spentMoneyCurrentIndex) || !cursor.isNull(spentMoneyRequiredIndex)
                        || !cursor.isNull(spentBonusesCurrentIndex) || !cursor.isNull(spentBonusesRequiredIndex)
                        || !cursor.isNull(collectedBonusesCurrentIndex) || !cursor.isNull(collectedBonusesRequiredIndex)
                        || !cursor.isNull(collectedCashBackCurrentIndex) || !cursor.isNull(collectedCashBackRequiredIndex)) {
                    // Most counters are read as Long. The referral pair is read as Integer, and
                    // the profile-filled pair as Boolean flags.
                    Long daysRegisteredCurrent = cursor.isNull(daysRegisteredCurrentIndex) ? null : Long.valueOf(cursor.getLong(daysRegisteredCurrentIndex));
                    Long daysRegisteredRequired = cursor.isNull(daysRegisteredRequiredIndex) ? null : Long.valueOf(cursor.getLong(daysRegisteredRequiredIndex));
                    Integer profileDataFilledCurrentValue = cursor.isNull(profileDataFilledCurrentIndex) ? null : Integer.valueOf(cursor.getInt(profileDataFilledCurrentIndex));
                    Boolean profileDataFilledCurrent = profileDataFilledCurrentValue == null ? null : Boolean.valueOf(profileDataFilledCurrentValue.intValue() != 0);
                    Integer profileDataFilledRequiredValue = cursor.isNull(profileDataFilledRequiredIndex) ? null : Integer.valueOf(cursor.getInt(profileDataFilledRequiredIndex));
                    Boolean profileDataFilledRequired = profileDataFilledRequiredValue == null ? null : Boolean.valueOf(profileDataFilledRequiredValue.intValue() != 0);
                    Long sharingCountCurrent = cursor.isNull(sharingCountCurrentIndex) ? null : Long.valueOf(cursor.getLong(sharingCountCurrentIndex));
                    Long sharingCountRequired = cursor.isNull(sharingCountRequiredIndex) ? null : Long.valueOf(cursor.getLong(sharingCountRequiredIndex));
                    Long commentsCountCurrent = cursor.isNull(commentsCountCurrentIndex) ? null : Long.valueOf(cursor.getLong(commentsCountCurrentIndex));
                    Long commentsCountRequired = cursor.isNull(commentsCountRequiredIndex) ? null : Long.valueOf(cursor.getLong(commentsCountRequiredIndex));
                    Integer referralCountCurrent = cursor.isNull(referralCountCurrentIndex) ? null : Integer.valueOf(cursor.getInt(referralCountCurrentIndex));
                    Integer referralCountRequired = cursor.isNull(referralCountRequiredIndex) ? null : Integer.valueOf(cursor.getInt(referralCountRequiredIndex));
                    Long paymentsCountCurrent = cursor.isNull(paymentsCountCurrentIndex) ? null : Long.valueOf(cursor.getLong(paymentsCountCurrentIndex));
                    Long paymentsCountRequired = cursor.isNull(paymentsCountRequiredIndex) ? null : Long.valueOf(cursor.getLong(paymentsCountRequiredIndex));
                    // The spent-money pair is kept as the stored text rather than parsed into a
                    // number, so whatever format the column holds reaches RankSelectionCriteria
                    // unchanged.
                    String spentMoneyCurrent = cursor.isNull(spentMoneyCurrentIndex) ? null : cursor.getString(spentMoneyCurrentIndex);
                    String spentMoneyRequired = cursor.isNull(spentMoneyRequiredIndex) ? null : cursor.getString(spentMoneyRequiredIndex);
                    Long spentBonusesCurrent = cursor.isNull(spentBonusesCurrentIndex) ? null : Long.valueOf(cursor.getLong(spentBonusesCurrentIndex));
                    Long spentBonusesRequired = cursor.isNull(spentBonusesRequiredIndex) ? null : Long.valueOf(cursor.getLong(spentBonusesRequiredIndex));
                    Long collectedBonusesCurrent = cursor.isNull(collectedBonusesCurrentIndex) ? null : Long.valueOf(cursor.getLong(collectedBonusesCurrentIndex));
                    Long collectedBonusesRequired = cursor.isNull(collectedBonusesRequiredIndex) ? null : Long.valueOf(cursor.getLong(collectedBonusesRequiredIndex));
                    Long collectedCashBackCurrent = cursor.isNull(collectedCashBackCurrentIndex) ? null : Long.valueOf(cursor.getLong(collectedCashBackCurrentIndex));
                    Long collectedCashBackRequired = cursor.isNull(collectedCashBackRequiredIndex) ? null : Long.valueOf(cursor.getLong(collectedCashBackRequiredIndex));
                    // Arguments are passed as current then required for each measure, in the same
                    // order the indexes were resolved above.
                    rankSelectionCriteria = new RankSelectionCriteria(daysRegisteredCurrent, daysRegisteredRequired,
                            profileDataFilledCurrent, profileDataFilledRequired, sharingCountCurrent, sharingCountRequired,
                            commentsCountCurrent, commentsCountRequired, referralCountCurrent, referralCountRequired,
                            paymentsCountCurrent, paymentsCountRequired, spentMoneyCurrent, spentMoneyRequired,
                            spentBonusesCurrent, spentBonusesRequired, collectedBonusesCurrent, collectedBonusesRequired,
                            collectedCashBackCurrent, collectedCashBackRequired);
                }
                // The Rank is built even when both embedded groups are null, so callers must
                // handle missing permissions and criteria on a rank that does exist.
                rank = new Rank(uuid, id, pid, name, about, thumbIcon, color, isNextRank, isCurrentRank,
                        isPreviousRank, isReached, rankPermissions, rankSelectionCriteria);
            }
            // Returning inside the try means the finally block runs both after the value is chosen
            // and when any read above throws.
            return rank;
        } finally {
            // The cursor is closed before the query is released. Releasing here ties the query's
            // lifetime to this one call, whereas the profile callable defers release to
            // finalization.
            cursor.close();
            this.query.release();
        }
    }
}
