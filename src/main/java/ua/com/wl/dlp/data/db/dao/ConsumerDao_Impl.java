/*
 * Implements ConsumerDao on Room over the rank and profile tables, and every read selects only the
 * row whose uuid is 0. Writes and deletes are wrapped in Callables that CoroutinesRoom.execute
 * runs inside a transaction (second argument true). One-shot reads run outside a transaction and
 * carry a CancellationSignal, so cancelling the calling coroutine can stop the query. The observe
 * methods return Flows that re-run their query whenever Room reports a write to the named table.
 * The insertion adapters, the update adapter and the shared delete statements are built once in
 * the constructor and kept in fields for the life of the DAO.
 */
package ua.com.wl.dlp.data.db.dao;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import kotlin.coroutines.Continuation;
import kotlin.reflect.KClass;

import kotlinx.coroutines.flow.Flow;

import ua.com.wl.dlp.data.db.UployalDatabase;
import ua.com.wl.dlp.data.db.converters.consumer.profile.GenderConverter;
import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;
import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;

public final class ConsumerDao_Impl implements ConsumerDao {
  /**
   * Every query and transaction in this DAO runs against this database. It is typed as
   * RoomDatabase, though the constructor receives an UployalDatabase.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<Rank> rankInsertionAdapter;

  public final GenderConverter genderConverter = new GenderConverter();

  public final EntityInsertionAdapter<Profile> profileInsertionAdapter;

  public final EntityDeletionOrUpdateAdapter<Profile> profileUpdateAdapter;

  public final SharedSQLiteStatement deleteStatement;

  public final SharedSQLiteStatement deleteRankStatement;

  /**
   * The profile insertion adapter is created before the update adapter because it is passed into
   * the update adapter's constructor.
   */
  public ConsumerDao_Impl(UployalDatabase database) {
    this.database = database;
    this.rankInsertionAdapter = new ConsumerDao_Impl$1(database);
    final ConsumerDao_Impl$2 profileInsertion = new ConsumerDao_Impl$2(this, database);
    this.profileInsertionAdapter = profileInsertion;
    this.profileUpdateAdapter = new ConsumerDao_Impl$11(database, profileInsertion);
    this.deleteStatement = new ConsumerDao_Impl$3(database);
    this.deleteRankStatement = new ConsumerDao_Impl$14(database);
  }

  /**
   * Returns Object because, called as a Kotlin suspend function, it yields either the result or
   * the coroutine-suspended marker. The true argument runs the insert inside a transaction.
   */
  @Override
  public Object insertRank(final Rank rank, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ConsumerDao_Impl$4(this, rank), continuation);
  }

  @Override
  public Object insertProfile(final Profile profile, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ConsumerDao_Impl$5(this, profile), continuation);
  }

  @Override
  public Object update(final Profile profile, final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ConsumerDao_Impl$12(this, profile), continuation);
  }

  /**
   * Runs in a transaction through ConsumerDao_Impl$6, like the other writes.
   */
  @Override
  public Object clearProfiles(final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ConsumerDao_Impl$6(this), continuation);
  }

  /**
   * Room tracks changes per table, so any write to rank re-runs this query, including writes to
   * rows other than uuid 0. The 0 passed to acquire is the number of bind arguments, because the
   * SQL has none.
   */
  @Override
  public Flow observeRanks() {
    final TreeMap<Integer, RoomSQLiteQuery> _statement =RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statementToQuery=RoomSQLiteQuery.acquire("SELECT * FROM rank WHERE uuid = 0", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"rank"}, new ConsumerDao_Impl$7(this,_statementToQuery));
  }

  /**
   * Uses the same SQL as observeRanks and getCurrentRank. Only the Callable that turns the cursor
   * into a result differs.
   */
  @Override
  public Object getRank(final Continuation continuation) {
    final TreeMap<Integer, RoomSQLiteQuery> _statement =RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statementToQuery=RoomSQLiteQuery.acquire("SELECT * FROM rank WHERE uuid = 0", 0);
    // Lets Room cancel the running query when the waiting coroutine is cancelled.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ConsumerDao_Impl$8(this,_statementToQuery), continuation);
  }

  @Override
  public Object getCurrentRank(final Continuation continuation) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM rank WHERE uuid = 0", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ConsumerDao_Impl$13(this, _statement), continuation);
  }

  /**
   * Runs the shared delete-rank statement inside a transaction through ConsumerDao_Impl$15.
   */
  @Override
  public Object deleteRank(final Continuation continuation) {
    return CoroutinesRoom.execute(database, true, new ConsumerDao_Impl$15(this), continuation);
  }

  @Override
  public Flow observeProfile() {
    final TreeMap<Integer, RoomSQLiteQuery> _statement =RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statementToQuery=RoomSQLiteQuery.acquire("SELECT * FROM profile WHERE uuid = 0", 0);
    return CoroutinesRoom.createFlow(database, false, new String[] {"profile"}, new ConsumerDao_Impl$9(this,_statementToQuery));
  }

  /**
   * Passes the acquired query to ConsumerDao_Impl$10, which releases it. The result is the profile
   * row with uuid 0, or null when there is none.
   */
  @Override
  public Object getProfile(final Continuation continuation) {
    final TreeMap<Integer, RoomSQLiteQuery> _statement =RoomSQLiteQuery.queryPool;
    final RoomSQLiteQuery _statementToQuery=RoomSQLiteQuery.acquire("SELECT * FROM profile WHERE uuid = 0", 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(database, false, _cancellationSignal, new ConsumerDao_Impl$10(this,_statementToQuery), continuation);
  }

  /**
   * Room asks for the converter classes it must supply to this DAO. None are listed, so the result
   * is always empty.
   */
  public static List<KClass<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
