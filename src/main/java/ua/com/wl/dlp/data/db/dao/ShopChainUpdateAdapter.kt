/*
 * Binds a ShopChain to an UPDATE of the cities_chains_shops row with the same shop_id, writing all
 * six columns. With UPDATE OR ABORT, a constraint violation aborts the statement and undoes its
 * changes. Room's adapter base class takes the SQL from createQuery and calls bind for each
 * entity.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

class ShopChainUpdateAdapter(database: UployalDatabase) : EntityDeletionOrUpdateAdapter<ShopChain>(database) {
    override fun createQuery(): String =
            "UPDATE OR ABORT `cities_chains_shops` SET `shop_id` = ?,`city_id` = ?,`chain_id` = ?,`is_pending_shop` = ?,`is_current_shop` = ?,`is_current_chain` = ? WHERE `shop_id` = ?"

    override fun bind(statement: SupportSQLiteStatement, entity: ShopChain) {
        statement.bindLong(1, entity.shopId.toLong())
        statement.bindLong(2, entity.cityId.toLong())
        // A null chainId is written as SQL NULL, not 0.
        if (entity.chainId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.chainId.toLong())
        }
        statement.bindLong(4, if (entity.isPendingShop) 1L else 0L)
        statement.bindLong(5, if (entity.isCurrentShop) 1L else 0L)
        // isCurrentChain has three states: null binds NULL, true binds 1 and false binds 0.
        val _tmp: Int? = entity.isCurrentChain?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmp.toLong())
        }
        // Parameter 7 feeds the WHERE clause with the same shopId as parameter 1. The key column
        // is rewritten to its own value, and an entity whose shop_id has no row updates nothing.
        statement.bindLong(7, entity.shopId.toLong())
    }
}
