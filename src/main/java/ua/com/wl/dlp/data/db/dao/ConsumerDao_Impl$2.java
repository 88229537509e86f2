/*
 * Writes one Profile row into the profile table with INSERT OR REPLACE, replacing any row it
 * conflicts with. Room takes the SQL from createQuery and calls bind for each Profile, filling 23
 * parameters in the column order of that SQL. Nullable values bind SQL NULL, Boolean flags bind 1
 * or 0, and Gender is stored as its enum constant's name, the same text that ConsumerDao_Impl$10
 * turns back into a Gender with valueOf.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

/**
 * ConsumerDao_Impl also passes this instance to the constructor of its profile update adapter.
 */
class ConsumerDao_Impl$2 extends EntityInsertionAdapter<Profile> {
  public final ConsumerDao_Impl dao;

  public ConsumerDao_Impl$2(ConsumerDao_Impl dao, final UployalDatabase database) {
    super(database);
    this.dao = dao;
  }

  @Override
  public final String createQuery() {
    // Parameter n is column n in this list, 23 in all, so the bind indexes below must follow this
    // order exactly.
    return "INSERT OR REPLACE INTO `profile` (`uuid`,`is_blocked`,`first_name`,`patronymic`,`family_name`,`email`,`phone`,`city_id`,`city_name`,`address`,`birth_date`,`gender`,`is_married`,`comment`,`language`,`timezone`,`money_balance`,`bonuses_balance`,`qr_code`,`invite_code`,`referral_code`,`referral_url`,`unread_notification_count`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Profile value) {
    // uuid is bound without a null check. Every later field binds NULL when absent.
    statement.bindLong(1, value.uuid);
    final Integer _tmp;
    // isBlocked maps true to 1, false to 0 and null to NULL in slot 2. The same mapping is used
    // for isMarried in slot 13.
    if (value.isBlocked == null) {
      _tmp = null;
    } else {
      _tmp = value.isBlocked ? 1 : 0;
    }
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindLong(2, _tmp);
    }
    if (value.firstName == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, value.firstName);
    }
    if (value.patronymic == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, value.patronymic);
    }
    if (value.familyName == null) {
      statement.bindNull(5);
    } else {
      statement.bindString(5, value.familyName);
    }
    if (value.email == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, value.email);
    }
    if (value.phone == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, value.phone);
    }
    if (value.cityId == null) {
      statement.bindNull(8);
    } else {
      statement.bindLong(8, value.cityId);
    }
    if (value.cityName == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, value.cityName);
    }
    if (value.address == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, value.address);
    }
    if (value.birthDate == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, value.birthDate);
    }
    final String _tmp_1;
    // Gender is stored as the text of name(). ConsumerDao_Impl$10 reads it back with
    // Gender.valueOf, so rows saved under a constant name that no longer exists cannot be read
    // back there.
    final Gender _tmpGender = value.gender;
    _tmp_1 = _tmpGender != null ? _tmpGender.name() : null;
    if (_tmp_1 == null) {
      statement.bindNull(12);
    } else {
      statement.bindString(12, _tmp_1);
    }
    final Integer _tmp_2;
    if (value.isMarried == null) {
      _tmp_2 = null;
    } else {
      _tmp_2 = value.isMarried ? 1 : 0;
    }
    if (_tmp_2 == null) {
      statement.bindNull(13);
    } else {
      statement.bindLong(13, _tmp_2);
    }
    if (value.comment == null) {
      statement.bindNull(14);
    } else {
      statement.bindString(14, value.comment);
    }
    if (value.language == null) {
      statement.bindNull(15);
    } else {
      statement.bindString(15, value.language);
    }
    if (value.timezone == null) {
      statement.bindNull(16);
    } else {
      statement.bindString(16, value.timezone);
    }
    // The money balance is stored as text in slot 17, while the bonuses balance in slot 18 is
    // stored as an integer.
    if (value.moneyBalance == null) {
      statement.bindNull(17);
    } else {
      statement.bindString(17, value.moneyBalance);
    }
    if (value.bonusesBalance == null) {
      statement.bindNull(18);
    } else {
      statement.bindLong(18, value.bonusesBalance);
    }
    if (value.qrCode == null) {
      statement.bindNull(19);
    } else {
      statement.bindString(19, value.qrCode);
    }
    if (value.inviteCode == null) {
      statement.bindNull(20);
    } else {
      statement.bindString(20, value.inviteCode);
    }
    if (value.referralCode == null) {
      statement.bindNull(21);
    } else {
      statement.bindString(21, value.referralCode);
    }
    if (value.referralUrl == null) {
      statement.bindNull(22);
    } else {
      statement.bindString(22, value.referralUrl);
    }
    if (value.unreadNotificationCount == null) {
      statement.bindNull(23);
    } else {
      statement.bindLong(23, value.unreadNotificationCount);
    }
  }
}
