/*
 * Base view model holding the discovered TVs and the LiveData through which discovery states reach
 * the UI. The extension coroutines fill devices, set lastDiscoveryTime and ready, and post states
 * to devicesLiveData. repositorySource must be assigned before any database access. getAllDevices
 * reads every stored row synchronously, while getDeviceById runs the single-row lookup on
 * Dispatchers.IO.
 */
package app.ui

import androidx.room.RoomSQLiteQuery
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.TvEntityDaoImpl
import app.media.TvRepository
import com.bridaren.casttotv.model.TvEntity
import androidx.room.util.getColumnIndexOrThrow
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

abstract class TvDeviceViewModel : ViewModel() {
    /**
     * Typed Any because it carries LoadingState, ErrorState or DevicesLoadedState. Setting value
     * requires the main thread.
     */
    val devicesLiveData = MutableLiveData<Any>()
    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var repositorySource: TvRepository
    /**
     * Holds at most one entry per id, because discoverDeviceCoroutine checks ids before adding.
     * DevicesLoadedState receives this same list instance.
     */
    val devices = ArrayList<TvEntity>()
    /**
     * Epoch milliseconds when discovery last started; it stays 0 until startDiscoveryCoroutine
     * runs.
     */
    var lastDiscoveryTime: Long = 0
    /**
     * Set true once discoverDeviceCoroutine has published a non-empty list.
     */
    var ready = false

    /**
     * Blocking query on the calling thread; returns an empty list when the table has no rows.
     */
    fun getAllDevices(): ArrayList<TvEntity> {
        val tvEntityDao = repositorySource.database.getAdDao() as TvEntityDaoImpl
        val _sql = "SELECT * FROM tv"
        val _statement = RoomSQLiteQuery.acquire(_sql, 0)
        tvEntityDao.db.assertNotSuspendingTransaction()
        val _cursor = tvEntityDao.db.query(_statement)
        try {
            val _cursorIndexOfId = getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfDisplayName = getColumnIndexOrThrow(_cursor, "displayName")
            val _cursorIndexOfDeviceName = getColumnIndexOrThrow(_cursor, "deviceName")
            val _cursorIndexOfBrand = getColumnIndexOrThrow(_cursor, "brand")
            val _cursorIndexOfAddress = getColumnIndexOrThrow(_cursor, "address")
            val _cursorIndexOfToken = getColumnIndexOrThrow(_cursor, "token")
            // Capacity is preset to the row count. moveToNext starts before the first row, so each
            // row is visited once.
            val _result = ArrayList<TvEntity>(_cursor.count)
            while (_cursor.moveToNext()) {
                val _item: TvEntity
                val id: String?
                if (_cursor.isNull(_cursorIndexOfId)) {
                    id = null
                } else {
                    id = _cursor.getString(_cursorIndexOfId)
                }
                val displayName: String?
                if (_cursor.isNull(_cursorIndexOfDisplayName)) {
                    displayName = null
                } else {
                    displayName = _cursor.getString(_cursorIndexOfDisplayName)
                }
                val deviceName: String?
                if (_cursor.isNull(_cursorIndexOfDeviceName)) {
                    deviceName = null
                } else {
                    deviceName = _cursor.getString(_cursorIndexOfDeviceName)
                }
                val brand: String?
                if (_cursor.isNull(_cursorIndexOfBrand)) {
                    brand = null
                } else {
                    brand = _cursor.getString(_cursorIndexOfBrand)
                }
                val address: String?
                if (_cursor.isNull(_cursorIndexOfAddress)) {
                    address = null
                } else {
                    address = _cursor.getString(_cursorIndexOfAddress)
                }
                val token: String?
                if (_cursor.isNull(_cursorIndexOfToken)) {
                    token = null
                } else {
                    token = _cursor.getString(_cursorIndexOfToken)
                }
                // A NULL in any column makes these !! throw NullPointerException, which aborts the
                // whole list rather than skipping the row.
                _item = TvEntity()
                _item.id = id!!
                _item.displayName = displayName!!
                _item.deviceName = deviceName!!
                _item.brand = brand!!
                _item.address = address!!
                _item.token = token!!
                _result.add(_item)
            }
            return _result
        } finally {
            _cursor.close()
            _statement.release()
        }
    }

    suspend fun getDeviceById(deviceID: String): TvEntity? {
        // Runs the blocking lookup off the caller's thread; returns null when no row has this id.
        return withContext(Dispatchers.IO) {
            repositorySource.loadDeviceByIdQuery(deviceID)
        }
    }
}
