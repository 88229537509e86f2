/*
 * Supplies pages of Shop rows from a Room query through LimitOffsetPagingSource. That base class
 * runs sourceQuery with LIMIT and OFFSET for each page and invalidates when any of the given
 * tables change. convertRows reads each page's cursor by fixed column positions, builds a partial
 * Shop and then sets its selection state. The query's select list must keep this order: 0 the
 * selection flag, 1 the id, 2 and 3 the location, 4 the name, 6 to 8 the permission flags, 9 the
 * rating, 10 the note, 11 the address and 12 the selected index.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import java.util.ArrayList
import ua.com.wl.dlp.data.db.entities.embedded.shop.ShopLocation
import ua.com.wl.dlp.data.db.entities.embedded.shop.permissions.ShopPermissions
import ua.com.wl.dlp.data.db.entities.shop.Shop

class ShopsPagingSource protected constructor(
    sourceQuery: RoomSQLiteQuery,
    database: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<Shop>(sourceQuery, database, *tables) {
    public override fun convertRows(cursor: Cursor): ArrayList<Shop> {
        // Presizing the list to the page's row count avoids regrowing it while rows are added.
        val _res: ArrayList<Shop> = ArrayList<Shop>(cursor.count)
        // moveToNext, starting from the initial position, visits each row of the page once. An
        // empty page returns an empty list.
        while (cursor.moveToNext()) {
            val _tmpId: Int
            _tmpId = cursor.getInt(1)
            val _tmpName: String?
            if (cursor.isNull(4)) {
                _tmpName = null
            } else {
                _tmpName = cursor.getString(4)
            }
            val _tmpRating: Float?
            if (cursor.isNull(9)) {
                _tmpRating = null
            } else {
                _tmpRating = cursor.getFloat(9)
            }
            val _tmpNote: String?
            if (cursor.isNull(10)) {
                _tmpNote = null
            } else {
                _tmpNote = cursor.getString(10)
            }
            val _tmpAddress: String?
            if (cursor.isNull(11)) {
                _tmpAddress = null
            } else {
                _tmpAddress = cursor.getString(11)
            }
            val _tmpLocation: ShopLocation?
            if ((cursor.isNull(2)) && (cursor.isNull(3))) {
                _tmpLocation = null
            } else {
                val _tmpLatitude: String?
                if (cursor.isNull(2)) {
                    _tmpLatitude = null
                } else {
                    _tmpLatitude = cursor.getString(2)
                }
                val _tmpLongitude: String?
                if (cursor.isNull(3)) {
                    _tmpLongitude = null
                } else {
                    _tmpLongitude = cursor.getString(3)
                }
                _tmpLocation = ShopLocation(_tmpLatitude,_tmpLongitude)
            }
            val _tmpPermissions: ShopPermissions?
            if (((cursor.isNull(6)) && (cursor.isNull(7))) && (cursor.isNull(8))) {
                _tmpPermissions = null
            } else {
                val _tmp_4: Int?
                if (cursor.isNull(6)) {
                    _tmp_4 = null
                } else {
                    _tmp_4 = cursor.getInt(6)
                }
                val _tmp_5: Boolean?
                _tmp_5 = _tmp_4?.let { it != 0 }
                val _tmp_6: Int?
                if (cursor.isNull(7)) {
                    _tmp_6 = null
                } else {
                    _tmp_6 = cursor.getInt(7)
                }
                val _tmp_7: Boolean?
                _tmp_7 = _tmp_6?.let { it != 0 }
                val _tmp_8: Int?
                if (cursor.isNull(8)) {
                    _tmp_8 = null
                } else {
                    _tmp_8 = cursor.getInt(8)
                }
                val _tmp_9: Boolean?
                _tmp_9 = _tmp_8?.let { it != 0 }
                // The three flags fill the fourth to sixth of the 17 arguments, and every other
                // permission is left null.
                _tmpPermissions = ShopPermissions(null,null,null,_tmp_5,_tmp_7,_tmp_9,null,null,null,null,null,null,null,null,null,null,null)
            }
            // Arguments this page does not read are null. Each item therefore carries only the id,
            // name, address, location, permissions, note and rating.
            val _item: Shop = Shop(_tmpId,_tmpName,null,_tmpAddress,_tmpLocation,null,null,null,_tmpPermissions,_tmpNote,null,null,null,_tmpRating)
            val __tmpisSelected: Boolean
            val _tmp_10: Int
            // The selection state is set after construction. Column 0 becomes true when nonzero,
            // and column 12 is copied as an int into selectedIndex.
            _tmp_10 = cursor.getInt(0)
            __tmpisSelected = _tmp_10 != 0
            _item.isSelected = __tmpisSelected
            val __tmpselectedIndex: Int
            __tmpselectedIndex = cursor.getInt(12)
            _item.selectedIndex = __tmpselectedIndex
            _res.add(_item)
        }
        return _res
    }
}
