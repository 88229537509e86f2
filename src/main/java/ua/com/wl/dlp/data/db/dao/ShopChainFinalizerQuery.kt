/*
 * Reads at most one row carrying the shop_id, city_id, chain_id and three flag columns into a
 * ShopChain, and returns null when the query matches nothing. call looks up each column index by
 * name, maps the first row and closes the cursor on every path. It never releases the
 * RoomSQLiteQuery, so the same bound query serves every call until finalize hands it back.
 * Anything else holding this query must not release it while the callable can still be called.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import java.util.concurrent.Callable
import ua.com.wl.dlp.data.db.entities.shop.ShopChain

class ShopChainFinalizerQuery(
    val daoImpl: ShopsDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<ShopChain?> {
    public override fun call(): ShopChain? {
        val _cursor: Cursor = query(daoImpl.database, query, false)
        try {
            // Lookup by name throws when the result lacks the column. A renamed or missing column
            // therefore fails here rather than being read from a wrong position.
            val _cursorIndexOfShopId: Int =
                getColumnIndexOrThrow(_cursor, "shop_id")
            val _cursorIndexOfCityId: Int =
                getColumnIndexOrThrow(_cursor, "city_id")
            val _cursorIndexOfChainId: Int =
                getColumnIndexOrThrow(_cursor, "chain_id")
            val _cursorIndexOfIsPendingShop: Int =
                getColumnIndexOrThrow(_cursor, "is_pending_shop")
            val _cursorIndexOfIsCurrentShop: Int =
                getColumnIndexOrThrow(_cursor, "is_current_shop")
            val _cursorIndexOfIsCurrentChain: Int =
                getColumnIndexOrThrow(_cursor, "is_current_chain")
            val _result: ShopChain?
            if (_cursor.moveToFirst()) {
                val _tmpShopId: Int
                _tmpShopId = _cursor.getInt(_cursorIndexOfShopId)
                val _tmpCityId: Int
                _tmpCityId = _cursor.getInt(_cursorIndexOfCityId)
                val _tmpChainId: Int?
                if (_cursor.isNull(_cursorIndexOfChainId)) {
                    _tmpChainId = null
                } else {
                    _tmpChainId = _cursor.getInt(_cursorIndexOfChainId)
                }
                val _tmpIsPendingShop: Boolean
                val _tmp: Int
                // Stored as an integer, the flag becomes true for any nonzero value, so 1 and 2
                // both give true.
                _tmp = _cursor.getInt(_cursorIndexOfIsPendingShop)
                _tmpIsPendingShop = _tmp != 0
                val _tmpIsCurrentShop: Boolean
                val _tmp_1: Int
                _tmp_1 = _cursor.getInt(_cursorIndexOfIsCurrentShop)
                _tmpIsCurrentShop = _tmp_1 != 0
                val _tmpIsCurrentChain: Boolean?
                val _tmp_2: Int?
                if (_cursor.isNull(_cursorIndexOfIsCurrentChain)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _cursor.getInt(_cursorIndexOfIsCurrentChain)
                }
                _tmpIsCurrentChain = _tmp_2?.let { it != 0 }
                _result =
                    ShopChain(_tmpShopId,_tmpCityId,_tmpChainId,_tmpIsPendingShop,_tmpIsCurrentShop,_tmpIsCurrentChain)
            } else {
                _result = null
            }
            return _result
        } finally {
            // Only the cursor is closed here. The query stays bound so that a later call can run
            // it again.
            _cursor.close()
        }
    }

    // The query is released only when this callable is garbage-collected.
    fun finalize() {
        // Once released, Room may reuse the query object for other statements, so it must not be
        // run after this.
        query.release()
    }
}
