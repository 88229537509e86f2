/*
 * Backs observeRanks: each run maps the current rank row, and the kept query lives as long as this
 * callable.
 */
package ua.com.wl.dlp.data.db.dao;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

import ua.com.wl.dlp.data.db.entities.consumer.rank.Rank;

/**
 * Maps at most one Rank row for observeRanks. The flow runs it again after each change to the rank
 * table, so the query is kept until this callable is collected and released only then; each run
 * reads a copy of it through getRank's callable, which maps the row and releases its copy.
 */
class ConsumerDao_Impl$7 implements Callable<Rank> {
    public final ConsumerDao_Impl dao;
    public final RoomSQLiteQuery query;

    public ConsumerDao_Impl$7(ConsumerDao_Impl dao, RoomSQLiteQuery roomSQLiteQuery) {
        this.dao = dao;
        this.query = roomSQLiteQuery;
    }

    @Override
    public final void finalize() {
        // The kept query goes back only here, since later runs still need its SQL and arguments.
        this.query.release();
    }

    @Override
    public final Rank call() {
        // A fresh query for each run, because the read releases what it is given; the kept one
        // stays usable for the next run.
        RoomSQLiteQuery copy = RoomSQLiteQuery.acquire(this.query.getSql(), this.query.getArgCount());
        copy.copyArgumentsFrom(this.query);
        return new ConsumerDao_Impl$8(this.dao, copy).call();
    }
}
