/*
 * Couples the profile UPDATE text to the insert's binding, so both use one column list and order;
 * the update adapter takes the SQL from createQuery and calls bind for each profile handed to it.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;

/**
 * Binds a Profile into the UPDATE of update: every column of the row with the profile's uuid. The
 * SET list has the insert's 23 columns in the insert's order, so the insert adapter binds 1 to 23
 * and the uuid of the WHERE clause goes to 24.
 */
class ConsumerDao_Impl$11 extends EntityDeletionOrUpdateAdapter<Profile> {
  /**
   * Its binding order must match the SET list below, or values land in the wrong columns.
   */
  public final ConsumerDao_Impl$2 columns;

  public ConsumerDao_Impl$11(final UployalDatabase database, ConsumerDao_Impl$2 columns) {
    super(database);
    this.columns = columns;
  }

  @Override
  public final String createQuery() {
    return "UPDATE OR ABORT `profile` SET `uuid` = ?,`is_blocked` = ?,`first_name` = ?,`patronymic` = ?,`family_name` = ?,`email` = ?,`phone` = ?,`city_id` = ?,`city_name` = ?,`address` = ?,`birth_date` = ?,`gender` = ?,`is_married` = ?,`comment` = ?,`language` = ?,`timezone` = ?,`money_balance` = ?,`bonuses_balance` = ?,`qr_code` = ?,`invite_code` = ?,`referral_code` = ?,`referral_url` = ?,`unread_notification_count` = ? WHERE `uuid` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final Profile value) {
    columns.bind(statement, value);
    // E.g. a profile with uuid 0 rewrites the row where uuid = 0; with no such row nothing
    // changes.
    statement.bindLong(24, value.uuid);
  }
}
