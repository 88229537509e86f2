/*
 * Reads the first row of a profile query and maps it to a Profile, or returns null when the result
 * is empty. call() resolves all twenty-three column indexes, reads the first row, converts the
 * stored flags and the gender name, and builds the Profile. Each call() closes only its cursor,
 * while the query stays alive until the object is finalized, so the same instance can run call()
 * more than once.
 */
package ua.com.wl.dlp.data.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.dlp.data.db.entities.embedded.consumer.profile.Gender;

class ConsumerDao_Impl$9 implements Callable<Profile> {
    /**
     * Provides both the database for the cursor and the genderConverter touched in call().
     */
    public final ConsumerDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ConsumerDao_Impl$9(ConsumerDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    // The query is released on finalization, since the callable may be invoked repeatedly
    @Override
    public final void finalize() {
        // call() never releases the query, so this is the only point where it is returned, and the
        // query stays usable for every call() made while the object is reachable.
        this.query.release();
    }

    @Override
    public final Profile call() {
        Profile profile;
        Cursor cursor = DBUtil.query(this.dao.database, this.query, false);
        try {
            // Any column missing from the result makes this lookup throw; the finally block still
            // closes the cursor because the cursor was opened before the try.
            int uuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "uuid");
            int isBlockedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_blocked");
            int firstNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "first_name");
            int patronymicIndex = CursorUtil.getColumnIndexOrThrow(cursor, "patronymic");
            int familyNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "family_name");
            int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
            int phoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int cityIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_id");
            int cityNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "city_name");
            int addressIndex = CursorUtil.getColumnIndexOrThrow(cursor, "address");
            int birthDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "birth_date");
            int genderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gender");
            int isMarriedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_married");
            int commentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "comment");
            int languageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "language");
            int timezoneIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timezone");
            int moneyBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "money_balance");
            int bonusesBalanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bonuses_balance");
            int qrCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qr_code");
            int inviteCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "invite_code");
            int referralCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referral_code");
            int referralUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "referral_url");
            int unreadNotificationCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread_notification_count");
            // An empty result leaves profile null; with several rows, only the first is mapped.
            if (cursor.moveToFirst()) {
                Boolean isMarried;
                int uuid = cursor.getInt(uuidIndex);
                Integer isBlockedValue = cursor.isNull(isBlockedIndex) ? null : Integer.valueOf(cursor.getInt(isBlockedIndex));
                // is_blocked and is_married map 0 to false, any other integer to true, and NULL to
                // null.
                Boolean isBlocked = isBlockedValue == null ? null : Boolean.valueOf(isBlockedValue.intValue() != 0);
                String firstName = cursor.isNull(firstNameIndex) ? null : cursor.getString(firstNameIndex);
                String patronymic = cursor.isNull(patronymicIndex) ? null : cursor.getString(patronymicIndex);
                String familyName = cursor.isNull(familyNameIndex) ? null : cursor.getString(familyNameIndex);
                String email = cursor.isNull(emailIndex) ? null : cursor.getString(emailIndex);
                String phone = cursor.isNull(phoneIndex) ? null : cursor.getString(phoneIndex);
                Integer cityId = cursor.isNull(cityIdIndex) ? null : Integer.valueOf(cursor.getInt(cityIdIndex));
                String cityName = cursor.isNull(cityNameIndex) ? null : cursor.getString(cityNameIndex);
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                String birthDate = cursor.isNull(birthDateIndex) ? null : cursor.getString(birthDateIndex);
                String genderName = cursor.isNull(genderIndex) ? null : cursor.getString(genderIndex);
                // getClass() on the converter throws NullPointerException if genderConverter is
                // null, so the DAO must be fully set up before this runs; the converter is not
                // otherwise used here.
                this.dao.genderConverter.getClass();
                // Gender.valueOf needs the exact constant name, so a stored value that matches no
                // Gender constant, including one with different casing, throws
                // IllegalArgumentException instead of giving null. Only a NULL column yields null.
                Gender gender = genderName != null ? Gender.valueOf(genderName) : null;
                Integer isMarriedValue = cursor.isNull(isMarriedIndex) ? null : Integer.valueOf(cursor.getInt(isMarriedIndex));
                if (isMarriedValue == null) {
                    isMarried = null;
                } else {
                    isMarried = Boolean.valueOf(isMarriedValue.intValue() != 0);
                }
                // The remaining columns are read inline in constructor order. money_balance stays
                // text, while bonuses_balance is a Long and unread_notification_count an Integer.
                profile = new Profile(uuid, isBlocked, firstName, patronymic, familyName, email, phone, cityId, cityName, address, birthDate, gender, isMarried, cursor.isNull(commentIndex) ? null : cursor.getString(commentIndex), cursor.isNull(languageIndex) ? null : cursor.getString(languageIndex), cursor.isNull(timezoneIndex) ? null : cursor.getString(timezoneIndex), cursor.isNull(moneyBalanceIndex) ? null : cursor.getString(moneyBalanceIndex), cursor.isNull(bonusesBalanceIndex) ? null : Long.valueOf(cursor.getLong(bonusesBalanceIndex)), cursor.isNull(qrCodeIndex) ? null : cursor.getString(qrCodeIndex), cursor.isNull(inviteCodeIndex) ? null : cursor.getString(inviteCodeIndex), cursor.isNull(referralCodeIndex) ? null : cursor.getString(referralCodeIndex), cursor.isNull(referralUrlIndex) ? null : cursor.getString(referralUrlIndex), cursor.isNull(unreadNotificationCountIndex) ? null : Integer.valueOf(cursor.getInt(unreadNotificationCountIndex)));
            } else {
                profile = null;
            }
            return profile;
        } finally {
            // Only the cursor is closed here; the query is kept for later calls and released in
            // finalize().
            cursor.close();
        }
    }
}
