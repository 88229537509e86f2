/*
 * Holds the SQL that deleteRank's callable runs through a reusable statement.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * The statement of deleteRank: deletes the stored rank row.
 */
class ConsumerDao_Impl$14 extends SharedSQLiteStatement {
  public ConsumerDao_Impl$14(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    // No WHERE: every rank row goes, whatever its uuid.
    return "DELETE FROM rank";
  }
}
