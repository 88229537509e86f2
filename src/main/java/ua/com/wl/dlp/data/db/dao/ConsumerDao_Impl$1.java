/*
 * Writes one Rank row into the rank table with SQLite's INSERT OR REPLACE, so a row that conflicts
 * with an existing one on a unique key replaces it instead of failing. Room's
 * EntityInsertionAdapter takes the SQL from createQuery and then calls bind for each Rank, which
 * fills 38 positional parameters in the exact order of the column list. Top-level fields fill
 * slots 1 to 11, the embedded RankPermissions fills 12 to 18 and the embedded
 * RankSelectionCriteria fills 19 to 38. A null embedded object turns its whole block of slots into
 * SQL NULLs.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankPermissions;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.rank.RankSelectionCriteria;

/**
 * Keeps no state of its own. The database passed in goes to the base adapter, which prepares the
 * statement and runs it.
 */
class ConsumerDao_Impl$1 extends EntityInsertionAdapter<Rank> {
  public ConsumerDao_Impl$1(final UployalDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // Column n in this list is parameter n in bind, so adding, removing or moving a column means
    // renumbering every bind call after it. The number of question marks must stay equal to the
    // number of columns: 38 columns, 38 placeholders.
    return "INSERT OR REPLACE INTO `rank` (`uuid`,`id`,`pid`,`name`,`about`,`thumb_icon`,`color`,`is_next_rank`,`is_current_rank`,`is_previous_rank`,`is_reached`,`permissions_cash_back_percentage`,`permissions_is_booking_allowed`,`permissions_is_pre_order_allowed`,`permissions_is_offer_view_allowed`,`permissions_is_offer_sharing_allowed`,`permissions_is_article_sharing_allowed`,`permissions_reward_amount_in_bonuses`,`next_rank_criteria_days_registered_current_value`,`next_rank_criteria_days_registered_required_value`,`next_rank_criteria_profile_data_filled_current_value`,`next_rank_criteria_profile_data_filled_required_value`,`next_rank_criteria_sharing_count_current_value`,`next_rank_criteria_sharing_count_required_value`,`next_rank_criteria_comments_count_current_value`,`next_rank_criteria_comments_count_required_value`,`next_rank_criteria_referral_count_current_value`,`next_rank_criteria_referral_count_required_value`,`next_rank_criteria_payments_count_current_value`,`next_rank_criteria_payments_count_required_value`,`next_rank_criteria_spent_money_current_value`,`next_rank_criteria_spent_money_required_value`,`next_rank_criteria_spent_bonuses_current_value`,`next_rank_criteria_spent_bonuses_required_value`,`next_rank_criteria_collected_bonuses_current_value`,`next_rank_criteria_collected_bonuses_required_value`,`next_rank_criteria_collected_cash_back_current_value`,`next_rank_criteria_collected_cash_back_required_value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Every index from 1 to 38 is bound on every path, either with a value or with NULL, so each row
   * written sets all 38 slots. A Rank with every nullable field null still writes uuid and NULL
   * everywhere else.
   */
  @Override
  public final void bind(final SupportSQLiteStatement statement, final Rank value) {
    // uuid is bound without a null check, unlike every field after it, which binds NULL when
    // absent.
    statement.bindLong(1, value.uuid);
    if (value.id == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, value.id);
    }
    if (value.pid == null) {
      statement.bindNull(3);
    } else {
      statement.bindLong(3, value.pid);
    }
    if (value.name == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.name);
    }
    if (value.about == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.about);
    }
    if (value.thumbIcon == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.thumbIcon);
    }
    if (value.color == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.color);
    }
    // Nullable Boolean flags are stored as INTEGER: true binds 1, false binds 0 and null binds SQL
    // NULL, which keeps three distinct states. For example, isNextRank = false writes 0 to slot 8,
    // not NULL.
    final Integer _tmp;
    if (value.isNextRank == null) {
      _tmp = null;
    } else {
      _tmp = value.isNextRank ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, _tmp);
    }
    final Integer _tmp_1;
    if (value.isCurrentRank == null) {
      _tmp_1 = null;
    } else {
      _tmp_1 = value.isCurrentRank ? 1 : 0;
    }
    if (_tmp_1 == null) {
      statement.bindNull(9);
    } else {
      statement.bindLong(9, _tmp_1);
    }
    final Integer _tmp_2;
    if (value.isPreviousRank == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.isPreviousRank ? 1 : 0;
    }
    if (_tmp_2 == null) {
      statement.bindNull(10);
    } else {
      statement.bindLong(10, _tmp_2);
    }
    final Integer _tmp_3;
    if (value.isReached == null) {
      _tmp_3 = null;
    } else {
      _tmp_3 = value.isReached ? 1 : 0;
    }
    if (_tmp_3 == null) {
      statement.bindNull(11);
    } else {
      statement.bindLong(11, _tmp_3);
    }
    // The embedded object is read once into a local, so the null check and the seven reads below
    // all use the same reference.
    final RankPermissions _tmpPermissions = value.permissions;
    if (_tmpPermissions != null) {
      // The percentage is bound as an integer column value, not as text.
      if (_tmpPermissions.cashBackPercentage == null) {
        statement.bindNull(12);
      } else {
        statement.bindLong(12, _tmpPermissions.cashBackPercentage);
      }
      // Each permission flag uses the same 1, 0 or NULL mapping as the top-level flags, in slots
      // 13 to 17.
      final Integer _tmp_4;
      if (_tmpPermissions.isBookingAllowed == null) {
        _tmp_4 = null;
      } else {
        _tmp_4 = _tmpPermissions.isBookingAllowed ? 1 : 0;
      }
      if (_tmp_4 == null) {
        statement.bindNull(13);
      } else {
        statement.bindLong(13, _tmp_4);
      }
      final Integer _tmp_5;
      if (_tmpPermissions.isPreOrderAllowed == null) {
        _tmp_5 = null;
      } else {
        _tmp_5 = _tmpPermissions.isPreOrderAllowed ? 1 : 0;
      }
      if (_tmp_5 == null) {
        statement.bindNull(14);
      } else {
        statement.bindLong(14, _tmp_5);
      }
      final Integer _tmp_6;
      if (_tmpPermissions.isOfferViewAllowed == null) {
        _tmp_6 = null;
      } else {
        _tmp_6 = _tmpPermissions.isOfferViewAllowed ? 1 : 0;
      }
      if (_tmp_6 == null) {
        statement.bindNull(15);
      } else {
        statement.bindLong(15, _tmp_6);
      }
      final Integer _tmp_7;
      if (_tmpPermissions.isOfferSharingAllowed == null) {
        _tmp_7 = null;
      } else {
        _tmp_7 = _tmpPermissions.isOfferSharingAllowed ? 1 : 0;
      }
      if (_tmp_7 == null) {
        statement.bindNull(16);
      } else {
        statement.bindLong(16, _tmp_7);
      }
      final Integer _tmp_8;
      if (_tmpPermissions.isArticleSharingAllowed == null) {
        _tmp_8 = null;
      } else {
        _tmp_8 = _tmpPermissions.isArticleSharingAllowed ? 1 : 0;
      }
      if (_tmp_8 == null) {
        statement.bindNull(17);
      } else {
        statement.bindLong(17, _tmp_8);
      }
      // The bonus reward amount is the last permission slot, 18, and is bound as an integer.
      if (_tmpPermissions.rewardAmountInBonuses == null) {
        statement.bindNull(18);
      } else {
        statement.bindLong(18, _tmpPermissions.rewardAmountInBonuses);
      }
    } else {
      // With no permissions object, all seven permission columns, 12 to 18, get NULL. The stored
      // row is then the same as for a permissions object whose fields are all null.
      statement.bindNull(12);
      statement.bindNull(13);
      statement.bindNull(14);
      statement.bindNull(15);
      statement.bindNull(16);
      statement.bindNull(17);
      statement.bindNull(18);
    }
    // Each criterion takes two adjacent slots, current value first and required value second. For
    // example, days registered uses 19 and 20, and sharing count uses 23 and 24.
    final RankSelectionCriteria _tmpNextRankCriteria = value.nextRankCriteria;
    if (_tmpNextRankCriteria != null) {
      if (_tmpNextRankCriteria.daysRegisteredCurrentValue == null) {
        statement.bindNull(19);
      } else {
        statement.bindLong(19, _tmpNextRankCriteria.daysRegisteredCurrentValue);
      }
      if (_tmpNextRankCriteria.daysRegisteredRequiredValue == null) {
        statement.bindNull(20);
      } else {
        statement.bindLong(20, _tmpNextRankCriteria.daysRegisteredRequiredValue);
      }
      // Profile-data-filled is the only Boolean pair among the criteria, so slots 21 and 22 get 1,
      // 0 or NULL, while the other pairs bind their numbers directly.
      final Integer _tmp_9;
      if (_tmpNextRankCriteria.profileDataFilledCurrentValue == null) {
        _tmp_9 = null;
      } else {
        _tmp_9 = _tmpNextRankCriteria.profileDataFilledCurrentValue ? 1 : 0;
      }
      if (_tmp_9 == null) {
        statement.bindNull(21);
      } else {
        statement.bindLong(21, _tmp_9);
      }
      final Integer _tmp_10;
      if (_tmpNextRankCriteria.profileDataFilledRequiredValue == null) {
        _tmp_10 = null;
      } else {
        _tmp_10 = _tmpNextRankCriteria.profileDataFilledRequiredValue ? 1 : 0;
      }
      if (_tmp_10 == null) {
        statement.bindNull(22);
      } else {
        statement.bindLong(22, _tmp_10);
      }
      if (_tmpNextRankCriteria.sharingCountCurrentValue == null) {
        statement.bindNull(23);
      } else {
        statement.bindLong(23, _tmpNextRankCriteria.sharingCountCurrentValue);
      }
      if (_tmpNextRankCriteria.sharingCountRequiredValue == null) {
        statement.bindNull(24);
      } else {
        statement.bindLong(24, _tmpNextRankCriteria.sharingCountRequiredValue);
      }
      if (_tmpNextRankCriteria.commentsCountCurrentValue == null) {
        statement.bindNull(25);
      } else {
        statement.bindLong(25, _tmpNextRankCriteria.commentsCountCurrentValue);
      }
      if (_tmpNextRankCriteria.commentsCountRequiredValue == null) {
        statement.bindNull(26);
      } else {
        statement.bindLong(26, _tmpNextRankCriteria.commentsCountRequiredValue);
      }
      if (_tmpNextRankCriteria.referralCountCurrentValue == null) {
        statement.bindNull(27);
      } else {
        statement.bindLong(27, _tmpNextRankCriteria.referralCountCurrentValue);
      }
      if (_tmpNextRankCriteria.referralCountRequiredValue == null) {
        statement.bindNull(28);
      } else {
        statement.bindLong(28, _tmpNextRankCriteria.referralCountRequiredValue);
      }
      if (_tmpNextRankCriteria.paymentsCountCurrentValue == null) {
        statement.bindNull(29);
      } else {
        statement.bindLong(29, _tmpNextRankCriteria.paymentsCountCurrentValue);
      }
      if (_tmpNextRankCriteria.paymentsCountRequiredValue == null) {
        statement.bindNull(30);
      } else {
        statement.bindLong(30, _tmpNextRankCriteria.paymentsCountRequiredValue);
      }
      // Spent money, current and required (slots 31 and 32), is bound as text rather than as a
      // number, so the column keeps exactly the string the field holds.
      if (_tmpNextRankCriteria.spentMoneyCurrentValue == null) {
        statement.bindNull(31);
      } else {
        statement.bindString(31, _tmpNextRankCriteria.spentMoneyCurrentValue);
      }
      if (_tmpNextRankCriteria.spentMoneyRequiredValue == null) {
        statement.bindNull(32);
      } else {
        statement.bindString(32, _tmpNextRankCriteria.spentMoneyRequiredValue);
      }
      // The bonus and cash-back criteria, slots 33 to 38, go back to integer binding.
      if (_tmpNextRankCriteria.spentBonusesCurrentValue == null) {
        statement.bindNull(33);
      } else {
        statement.bindLong(33, _tmpNextRankCriteria.spentBonusesCurrentValue);
      }
      if (_tmpNextRankCriteria.spentBonusesRequiredValue == null) {
        statement.bindNull(34);
      } else {
        statement.bindLong(34, _tmpNextRankCriteria.spentBonusesRequiredValue);
      }
      if (_tmpNextRankCriteria.collectedBonusesCurrentValue == null) {
        statement.bindNull(35);
      } else {
        statement.bindLong(35, _tmpNextRankCriteria.collectedBonusesCurrentValue);
      }
      if (_tmpNextRankCriteria.collectedBonusesRequiredValue == null) {
        statement.bindNull(36);
      } else {
        statement.bindLong(36, _tmpNextRankCriteria.collectedBonusesRequiredValue);
      }
      if (_tmpNextRankCriteria.collectedCashBackCurrentValue == null) {
        statement.bindNull(37);
      } else {
        statement.bindLong(37, _tmpNextRankCriteria.collectedCashBackCurrentValue);
      }
      if (_tmpNextRankCriteria.collectedCashBackRequiredValue == null) {
        statement.bindNull(38);
      } else {
        statement.bindLong(38, _tmpNextRankCriteria.collectedCashBackRequiredValue);
      }
    } else {
      // With no criteria object, all twenty criteria slots, 19 to 38, get NULL, matching the count
      // of columns bound in the branch above.
      statement.bindNull(19);
      statement.bindNull(20);
      statement.bindNull(21);
      statement.bindNull(22);
      statement.bindNull(23);
      statement.bindNull(24);
      statement.bindNull(25);
      statement.bindNull(26);
      statement.bindNull(27);
      statement.bindNull(28);
      statement.bindNull(29);
      statement.bindNull(30);
      statement.bindNull(31);
      statement.bindNull(32);
      statement.bindNull(33);
      statement.bindNull(34);
      statement.bindNull(35);
      statement.bindNull(36);
      statement.bindNull(37);
      statement.bindNull(38);
    }
  }
}
