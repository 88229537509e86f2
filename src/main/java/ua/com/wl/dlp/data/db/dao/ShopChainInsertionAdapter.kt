/*
 * Room prepares the statement from createQuery and calls bind once per entity. The placeholders
 * are numbered from 1 in the query's column order, so the two lists must stay aligned.
 */
package ua.com.wl.dlp.data.db.dao

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import ua.com.wl.dlp.data.db.UployalDatabase
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

/**
 * Inserts a `cities_chains_shops` row, replacing the one with the same shop and city.
 */
class ShopChainInsertionAdapter(
    val daoImpl: ShopsDao_Impl,
    database: UployalDatabase
) : EntityInsertionAdapter<ShopChain>(database) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `cities_chains_shops` (`shop_id`,`city_id`,`chain_id`,`is_pending_shop`,`is_current_shop`,`is_current_chain`) VALUES (?,?,?,?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ShopChain) {
        statement.bindLong(1, entity.shopId.toLong())
        statement.bindLong(2, entity.cityId.toLong())
        // chainId may be null, and bindLong needs a value, so a missing chain is stored as SQL
        // NULL.
        if (entity.chainId == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, entity.chainId.toLong())
        }
        statement.bindLong(4, if (entity.isPendingShop) 1L else 0L)
        statement.bindLong(5, if (entity.isCurrentShop) 1L else 0L)
        // isCurrentChain has three states: true gives 1, false gives 0, and null stays NULL, so an
        // unknown flag is never read back as false.
        val _tmp: Int? = entity.isCurrentChain?.let { if (it) 1 else 0 }
        if (_tmp == null) {
            statement.bindNull(6)
        } else {
            statement.bindLong(6, _tmp.toLong())
        }
    }
}
