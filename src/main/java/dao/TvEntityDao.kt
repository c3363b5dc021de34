package dao

import com.bridaren.casttotv.model.TvEntity

/**
 * Writes to the `tv` table; reads are the queries in app/ui.
 */
interface TvEntityDao {
    /**
     * Suspending, so callers run these from a coroutine.
     */
    suspend fun insert(tvEntity: TvEntity)

    suspend fun delete(tvEntity: TvEntity)
}
