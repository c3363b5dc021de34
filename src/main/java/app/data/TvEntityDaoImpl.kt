/*
 * Writes TvEntity rows to the `tv` table through two statement adapters built once per DAO; insert
 * and delete each hand their write to Room's coroutine runner and wrap it in a transaction.
 */
package app.data

import androidx.room.CoroutinesRoom
import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.bridaren.casttotv.model.TvEntity
import dao.TvEntityDao

/**
 * TvEntityDao in the shape Room generates: an insert-or-replace and a delete by id.
 */
class TvEntityDaoImpl(@JvmField val db: RoomDatabase) : TvEntityDao {
    private val insertionAdapter = object : EntityInsertionAdapter<TvEntity>(db) {
        // On a conflict with a unique key, SQLite drops the old row and inserts this one, so
        // saving a known TV overwrites it.
        override fun createQuery() =
            "INSERT OR REPLACE INTO `tv` (`id`,`displayName`,`deviceName`,`brand`,`address`,`token`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TvEntity) {
            // Indexes start at 1 and follow the column order of the query above.
            statement.bindString(1, entity.id)
            statement.bindString(2, entity.displayName)
            statement.bindString(3, entity.deviceName)
            statement.bindString(4, entity.brand)
            statement.bindString(5, entity.address)
            statement.bindString(6, entity.token)
        }
    }

    private val deletionAdapter = object : EntityDeletionOrUpdateAdapter<TvEntity>(db) {
        override fun createQuery() = "DELETE FROM `tv` WHERE `id` = ?"

        override fun bind(statement: SupportSQLiteStatement, entity: TvEntity) {
            // Only the id is bound; no other field of the entity affects which row is deleted.
            statement.bindString(1, entity.id)
        }
    }

    override suspend fun insert(tvEntity: TvEntity) {
        CoroutinesRoom.execute(db, true) {
            db.runInTransaction { insertionAdapter.insert(tvEntity) }
        }
    }

    override suspend fun delete(tvEntity: TvEntity) {
        CoroutinesRoom.execute(db, true) {
            db.runInTransaction { deletionAdapter.handle(tvEntity) }
        }
    }
}
