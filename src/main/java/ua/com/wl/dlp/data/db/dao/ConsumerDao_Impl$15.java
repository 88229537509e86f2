/*
 * Empties the rank table for deleteRank by running the DAO's shared delete statement.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs deleteRank: executes the shared delete statement inside a transaction and gives the
 * statement back afterwards.
 */
class ConsumerDao_Impl$15 implements Callable<Unit> {
  public final ConsumerDao_Impl dao;

  public ConsumerDao_Impl$15(ConsumerDao_Impl dao) {
    this.dao = dao;
  }

  @Override
  public Unit call() {
    // The release sits in the outer finally, so the statement goes back even when the transaction
    // throws.
    final SupportSQLiteStatement _stmt = dao.deleteRankStatement.acquire();
    try {
      dao.database.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        // Reached only when the delete ran; otherwise endTransaction rolls it back.
        dao.database.setTransactionSuccessful();
        return Unit.INSTANCE;
      } finally {
        dao.database.endTransaction();
      }
    } finally {
      dao.deleteRankStatement.release(_stmt);
    }
  }
}
