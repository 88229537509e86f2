/*
 * Gives getCurrentRank its non-null result by running the rank read once and checking it.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;

/**
 * Reads the rank row for getCurrentRank through getRank's callable (which releases the query);
 * the DAO promises a rank, so an empty table throws, as Room does for a non-null return type.
 */
class ConsumerDao_Impl$13 implements Callable<Rank> {
  public final ConsumerDao_Impl dao;

  public final RoomSQLiteQuery query;

  public ConsumerDao_Impl$13(ConsumerDao_Impl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
  }

  @Override
  public Rank call() {
    // That callable releases query after mapping, so query must not be used after this call.
    final Rank _result = new ConsumerDao_Impl$8(dao, query).call();
    // Null means the table holds no rank with uuid 0; the exception then reaches the caller of
    // getCurrentRank.
    if (_result == null) {
      throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <ua.com.wl.dlp.data.db.entities.consumer.rank.Rank>.");
    }
    return _result;
  }
}
