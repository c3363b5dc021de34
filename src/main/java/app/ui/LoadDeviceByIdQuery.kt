/*
 * Runs a blocking Room query for one tv row by id and maps it to a TvEntity. It returns null when
 * no row matches. It acquires a pooled statement, binds the id, queries, and reads the columns by
 * name. The finally block closes the cursor and releases the statement on every exit path,
 * including exceptions. Because it blocks, callers move it off the main thread, as getDeviceById
 * does with Dispatchers.IO.
 */
package app.ui

import androidx.room.RoomSQLiteQuery
import app.data.TvEntityDaoImpl
import app.media.TvRepository
import com.bridaren.casttotv.model.TvEntity
import androidx.room.util.getColumnIndexOrThrow

suspend fun TvRepository.loadDeviceByIdQuery(deviceID: String): TvEntity? {
    val dao = database.getAdDao() as TvEntityDaoImpl
    val _sql = "SELECT * FROM tv WHERE id = ? LIMIT 1"
    // There is one bind slot for the single ? placeholder, and bind indices start at 1.
    val _statement = RoomSQLiteQuery.acquire(_sql, 1)
    var _argIndex = 1
    if (deviceID == null) {
        _statement.bindNull(_argIndex)
    } else {
        _statement.bindString(_argIndex, deviceID)
    }
    // Room check that throws if a suspending transaction is open on this thread.
    dao.db.assertNotSuspendingTransaction()
    val _cursor = dao.db.query(_statement)
    try {
        // Each lookup throws IllegalArgumentException if the column is missing from the result.
        val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfDisplayName = getColumnIndexOrThrow(_cursor, "displayName")
        val _cursorIndexOfDeviceName = getColumnIndexOrThrow(_cursor, "deviceName")
        val _cursorIndexOfBrand = getColumnIndexOrThrow(_cursor, "brand")
        val _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address")
        val _cursorIndexOfToken = getColumnIndexOrThrow(_cursor, "token")
        val _result: TvEntity?
        if (_cursor.moveToFirst()) {
            val id = if (_cursor.isNull(_cursorIndexOfId)) null else _cursor.getString(_cursorIndexOfId)
            val displayName =
                if (_cursor.isNull(_cursorIndexOfDisplayName)) null else _cursor.getString(_cursorIndexOfDisplayName)
            val deviceName =
                if (_cursor.isNull(_cursorIndexOfDeviceName)) null else _cursor.getString(_cursorIndexOfDeviceName)
            val brand = if (_cursor.isNull(_cursorIndexOfBrand)) null else _cursor.getString(_cursorIndexOfBrand)
            val address =
                if (_cursor.isNull(_cursorIndexOfAddress)) null else _cursor.getString(_cursorIndexOfAddress)
            val token = if (_cursor.isNull(_cursorIndexOfToken)) null else _cursor.getString(_cursorIndexOfToken)
            // Each !! throws NullPointerException when its column is NULL, so a row loads only if
            // all six values are set.
            _result = TvEntity().apply {
                this.id = id!!
                this.displayName = displayName!!
                this.deviceName = deviceName!!
                this.brand = brand!!
                this.address = address!!
                this.token = token!!
            }
        } else {
            _result = null
        }
        return _result
    } finally {
        _cursor.close()
        _statement.release()
    }
}
