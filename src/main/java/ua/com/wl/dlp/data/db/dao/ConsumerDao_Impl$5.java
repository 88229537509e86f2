/*
 * Stores one profile for insertProfile, committing only when the insert completes.
 */
package ua.com.wl.dlp.data.db.dao;

import java.util.concurrent.Callable;

import kotlin.Unit;

import ua.com.wl.dlp.data.db.entities.consumer.profile.Profile;

/**
 * Runs insertProfile: writes the profile through the profile adapter inside a transaction.
 */
class ConsumerDao_Impl$5 implements Callable<Unit> {
  public final ConsumerDao_Impl dao;

  public final Profile profile;

  public ConsumerDao_Impl$5(ConsumerDao_Impl dao, Profile profile) {
    this.dao = dao;
    this.profile = profile;
  }

  @Override
  public Unit call() {
    dao.database.beginTransaction();
    try {
      // The adapter's REPLACE insert, so a stored profile with the same key is overwritten.
      dao.profileInsertionAdapter.insert(profile);
      // Without it endTransaction rolls the insert back.
      dao.database.setTransactionSuccessful();
      return Unit.INSTANCE;
    } finally {
      dao.database.endTransaction();
    }
  }
}
