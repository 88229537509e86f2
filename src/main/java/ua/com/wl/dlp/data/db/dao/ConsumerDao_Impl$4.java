/*
 * Stores one rank for insertRank, with the write committed only as a whole.
 */
package ua.com.wl.dlp.data.db.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;

/**
 * Runs insertRank: writes the rank through the rank adapter inside a transaction.
 */
class ConsumerDao_Impl$4 implements Callable<Unit> {
  public final ConsumerDao_Impl dao;

  /**
   * The rank to write, fixed when the callable is made.
   */
  public final Rank rank;

  public ConsumerDao_Impl$4(ConsumerDao_Impl dao, Rank rank) {
    this.dao = dao;
    this.rank = rank;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.rankInsertionAdapter.insert(rank);
      // Skipped when insert throws, so endTransaction then rolls the insert back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
