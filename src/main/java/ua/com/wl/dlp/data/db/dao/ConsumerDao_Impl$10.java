/*
 * Reads at most one Profile from a prepared Room query and maps its columns onto the Profile
 * constructor. ConsumerDao_Impl.getProfile acquires the query and passes this Callable to
 * CoroutinesRoom.execute, which invokes call and hands its result back to the suspended caller.
 * call looks up every column index by name, converts the first row if one exists, and returns null
 * for an empty result. The cursor is closed and the query is released in a finally block, so an
 * instance serves a single call.
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

/**
 * Owns the query it is given: call releases it, so the creator must not release it or use it
 * again.
 */
class ConsumerDao_Impl$10 implements Callable<Profile> {
  /**
   * Query whose first row becomes the Profile. Any arguments must already be bound; getProfile
   * binds none.
   */
  public final RoomSQLiteQuery query;

  /**
   * Gives access to the database that the query runs against.
   */
  public final ConsumerDao_Impl dao;

  public ConsumerDao_Impl$10(ConsumerDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Profile call() {
    // The false argument means DBUtil does not copy the result first, so this live cursor must be
    // closed in the finally block.
    final Cursor _cursor = DBUtil.query(dao.database, query, false);
    try {
      // Indexes are looked up by name, so the mapping does not depend on the column order of the
      // SELECT. A column missing from the result makes getColumnIndexOrThrow throw
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfIsBlocked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_blocked");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "first_name");
      final int _cursorIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(_cursor, "patronymic");
      final int _cursorIndexOfFamilyName = CursorUtil.getColumnIndexOrThrow(_cursor, "family_name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "city_id");
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "city_name");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfBirthDate = CursorUtil.getColumnIndexOrThrow(_cursor, "birth_date");
      final int _cursorIndexOfGender = CursorUtil.getColumnIndexOrThrow(_cursor, "gender");
      final int _cursorIndexOfIsMarried = CursorUtil.getColumnIndexOrThrow(_cursor, "is_married");
      final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
      final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
      final int _cursorIndexOfTimezone = CursorUtil.getColumnIndexOrThrow(_cursor, "timezone");
      final int _cursorIndexOfMoneyBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "money_balance");
      final int _cursorIndexOfBonusesBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "bonuses_balance");
      final int _cursorIndexOfQrCode = CursorUtil.getColumnIndexOrThrow(_cursor, "qr_code");
      final int _cursorIndexOfInviteCode = CursorUtil.getColumnIndexOrThrow(_cursor, "invite_code");
      final int _cursorIndexOfReferralCode = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_code");
      final int _cursorIndexOfReferralUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "referral_url");
      final int _cursorIndexOfUnreadNotificationCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unread_notification_count");
      // Set on both branches below. It is either a fully built Profile or null.
      final Profile _result;
      // Only the first row is used and any later rows are ignored. An empty cursor falls through
      // to the else branch and gives null.
      if (_cursor.moveToFirst()) {
        final int _tmpUuid;
        // uuid is the only column read without a null check.
        _tmpUuid = _cursor.getInt(_cursorIndexOfUuid);
        final Boolean _tmpIsBlocked;
        final Integer _tmp;
        // Booleans come back as INTEGER. NULL stays null, 0 becomes false and any other value
        // becomes true, so a stored 2 reads as true.
        if (_cursor.isNull(_cursorIndexOfIsBlocked)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsBlocked);
        }
        if (_tmp == null) {
          _tmpIsBlocked = null;
        } else {
          _tmpIsBlocked = _tmp != 0;
        }
        final String _tmpFirstName;
        if (_cursor.isNull(_cursorIndexOfFirstName)) {
          _tmpFirstName = null;
        } else {
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
        }
        final String _tmpPatronymic;
        if (_cursor.isNull(_cursorIndexOfPatronymic)) {
          _tmpPatronymic = null;
        } else {
          _tmpPatronymic = _cursor.getString(_cursorIndexOfPatronymic);
        }
        final String _tmpFamilyName;
        if (_cursor.isNull(_cursorIndexOfFamilyName)) {
          _tmpFamilyName = null;
        } else {
          _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        // Numeric columns are read into boxed types after an isNull check, so a NULL city id stays
        // null instead of becoming a number.
        final Integer _tmpCityId;
        if (_cursor.isNull(_cursorIndexOfCityId)) {
          _tmpCityId = null;
        } else {
          _tmpCityId = _cursor.getInt(_cursorIndexOfCityId);
        }
        final String _tmpCityName;
        if (_cursor.isNull(_cursorIndexOfCityName)) {
          _tmpCityName = null;
        } else {
          _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
        }
        final String _tmpAddress;
        if (_cursor.isNull(_cursorIndexOfAddress)) {
          _tmpAddress = null;
        } else {
          _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        }
        final String _tmpBirthDate;
        if (_cursor.isNull(_cursorIndexOfBirthDate)) {
          _tmpBirthDate = null;
        } else {
          _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        }
        final Gender _tmpGender;
        String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfGender)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfGender);
        }
        // Gender is stored as the enum constant's name and rebuilt with Gender.valueOf. Text that
        // matches no constant makes valueOf throw IllegalArgumentException, which leaves call only
        // after the finally block has closed the cursor and released the query.
        _tmpGender = _tmp_1 != null ? Gender.valueOf(_tmp_1) : null;
        final Boolean _tmpIsMarried;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsMarried)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsMarried);
        }
        if (_tmp_2 == null) {
          _tmpIsMarried = null;
        } else {
          _tmpIsMarried = _tmp_2 != 0;
        }
        final String _tmpComment;
        if (_cursor.isNull(_cursorIndexOfComment)) {
          _tmpComment = null;
        } else {
          _tmpComment = _cursor.getString(_cursorIndexOfComment);
        }
        final String _tmpLanguage;
        if (_cursor.isNull(_cursorIndexOfLanguage)) {
          _tmpLanguage = null;
        } else {
          _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
        }
        final String _tmpTimezone;
        if (_cursor.isNull(_cursorIndexOfTimezone)) {
          _tmpTimezone = null;
        } else {
          _tmpTimezone = _cursor.getString(_cursorIndexOfTimezone);
        }
        // The money balance is kept as the stored string, with no numeric parsing.
        final String _tmpMoneyBalance;
        if (_cursor.isNull(_cursorIndexOfMoneyBalance)) {
          _tmpMoneyBalance = null;
        } else {
          _tmpMoneyBalance = _cursor.getString(_cursorIndexOfMoneyBalance);
        }
        final Long _tmpBonusesBalance;
        if (_cursor.isNull(_cursorIndexOfBonusesBalance)) {
          _tmpBonusesBalance = null;
        } else {
          // getLong keeps bonus balances larger than the int range, which getInt would not.
          _tmpBonusesBalance = _cursor.getLong(_cursorIndexOfBonusesBalance);
        }
        final String _tmpQrCode;
        if (_cursor.isNull(_cursorIndexOfQrCode)) {
          _tmpQrCode = null;
        } else {
          _tmpQrCode = _cursor.getString(_cursorIndexOfQrCode);
        }
        final String _tmpInviteCode;
        if (_cursor.isNull(_cursorIndexOfInviteCode)) {
          _tmpInviteCode = null;
        } else {
          _tmpInviteCode = _cursor.getString(_cursorIndexOfInviteCode);
        }
        final String _tmpReferralCode;
        if (_cursor.isNull(_cursorIndexOfReferralCode)) {
          _tmpReferralCode = null;
        } else {
          _tmpReferralCode = _cursor.getString(_cursorIndexOfReferralCode);
        }
        final String _tmpReferralUrl;
        if (_cursor.isNull(_cursorIndexOfReferralUrl)) {
          _tmpReferralUrl = null;
        } else {
          _tmpReferralUrl = _cursor.getString(_cursorIndexOfReferralUrl);
        }
        final Integer _tmpUnreadNotificationCount;
        if (_cursor.isNull(_cursorIndexOfUnreadNotificationCount)) {
          _tmpUnreadNotificationCount = null;
        } else {
          _tmpUnreadNotificationCount = _cursor.getInt(_cursorIndexOfUnreadNotificationCount);
        }
        // Arguments are matched to the constructor by position, not by name. Swapping two String
        // columns here would still compile but would store each value in the other's field.
        _result = new Profile(_tmpUuid,_tmpIsBlocked,_tmpFirstName,_tmpPatronymic,_tmpFamilyName,_tmpEmail,_tmpPhone,_tmpCityId,_tmpCityName,_tmpAddress,_tmpBirthDate,_tmpGender,_tmpIsMarried,_tmpComment,_tmpLanguage,_tmpTimezone,_tmpMoneyBalance,_tmpBonusesBalance,_tmpQrCode,_tmpInviteCode,_tmpReferralCode,_tmpReferralUrl,_tmpUnreadNotificationCount);
      } else {
        // No matching row: the caller of getProfile receives null.
        _result = null;
      }
      return _result;
    } finally {
      // Runs after success, after an empty result and after an exception. The cursor is closed
      // first, then release returns the RoomSQLiteQuery to Room's pool, after which it must not be
      // touched.
      _cursor.close();
      query.release();
    }
  }
}
