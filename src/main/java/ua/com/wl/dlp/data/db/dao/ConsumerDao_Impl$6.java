/*
 * Empties the profile table for clearProfiles through the DAO's shared delete statement.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs clearProfiles: executes the shared delete statement inside a transaction and gives the
 * statement back afterwards.
 */
class ConsumerDao_Impl$6 implements Callable<Unit> {
  public final ConsumerDao_Impl dao;

  public ConsumerDao_Impl$6(ConsumerDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    // Acquired before the transaction and released after it ends, whatever happens inside.
    final SupportSQLiteStatement _stmt = dao.deleteStatement.acquire();
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Without this call endTransaction discards the delete, as it does when
        // executeUpdateDelete throws.
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      dao.deleteStatement.release(_stmt);
    }
  }
}
