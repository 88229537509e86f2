/*
 * Holds the SQL that the clearProfiles callable runs through a reusable statement.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The statement of clearProfiles: deletes every stored profile row.
 */
class ConsumerDao_Impl$3 extends SharedSQLiteStatement {
  public ConsumerDao_Impl$3(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // No WHERE: profile rows under any uuid go.
    return "DELETE FROM profile";
  }
}
