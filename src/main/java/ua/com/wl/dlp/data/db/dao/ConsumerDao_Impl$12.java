/*
 * Wraps the adapter's UPDATE in the DAO's transaction so the write commits or rolls back as one
 * step.
 */
package ua.com.wl.dlp.data.db.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;

/**
 * Runs update: writes the profile over the stored row with its uuid inside a transaction.
 */
class ConsumerDao_Impl$12 implements Callable<Unit> {
  public final ConsumerDao_Impl dao;

  public final Profile profile;

  public ConsumerDao_Impl$12(ConsumerDao_Impl dao, Profile profile) {
    this.dao = dao;
    this.profile = profile;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      dao.profileUpdateAdapter.handle(profile);
      // Marked successful only after handle returns; if it throws, endTransaction rolls the write
      // back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
