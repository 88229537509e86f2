/*
 * Runs a Room query whose first column holds a number and turns the first row into a Boolean
 * whenever the caller invokes call.
 */
package ua.com.wl.dlp.data.db.dao

import android.database.Cursor
import androidx.room.RoomSQLiteQuery
import androidx.room.util.DBUtil
import java.util.concurrent.Callable

class BooleanQuery(
    val daoImpl: ShopsDao_Impl,
    val query: RoomSQLiteQuery
) : Callable<Boolean> {
    public override fun call(): Boolean {
        val _cursor: Cursor = DBUtil.query(daoImpl.database, query, false)
        try {
            val _result: Boolean
            // Any nonzero value gives true, so 3 gives true and 0 gives false. A result with no
            // row also gives false.
            if (_cursor.moveToFirst()) {
                val _tmp: Int
                _tmp = _cursor.getInt(0)
                _result = _tmp != 0
            } else {
                _result = false
            }
            return _result
        } finally {
            // The cursor is closed before query.g is called. Both steps run even when the read
            // throws.
            _cursor.close()
            query.g()
        }
    }
}
