package app.media

import com.bridaren.casttotv.data.local.AppDatabase
import com.bridaren.casttotv.model.TvEntity

/**
 * The saved TVs: writes go through the DAO, reads are the queries in app/ui.
 */
class TvRepository(val database: AppDatabase) {
    /**
     * Suspends until the write finishes; call it from a coroutine.
     */
    suspend fun insertTvEntity(tvEntity: TvEntity) = database.getAdDao().insert(tvEntity)

    suspend fun deleteDevice(tvEntity: TvEntity) = database.getAdDao().delete(tvEntity)
}
