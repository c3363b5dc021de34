/*
 * Creates, drops and checks the `tv` table for Room's open helper at schema version 1.
 * createAllTables writes the table and Room's master row with the identity hash. onValidateSchema
 * rebuilds the expected table shape and compares it with the one in the opened database.
 */
package database

import androidx.room.RoomOpenHelper
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bridaren.casttotv.data.local.AppDatabase_Impl

/**
 * The schema of AppDatabase (version 1): the single `tv` table, in the shape Room generates.
 */
class AppDatabaseOpenCallback(@Suppress("UNUSED_PARAMETER") database: AppDatabase_Impl) : RoomOpenHelper.Delegate(1) {
    override fun createAllTables(db: SupportSQLiteDatabase) {
        db.execSQL(CREATE_TV)
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the schema's identity hash, which Room compares each time the database is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ac07be4fdb0ac56de18c3c88018ecb3')")
    }

    override fun dropAllTables(db: SupportSQLiteDatabase) {
        // Only `tv` is dropped; room_master_table stays.
        db.execSQL("DROP TABLE IF EXISTS `tv`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {}

    // Room starts the invalidation tracker from inside the database class only; nothing in the app
    // observes the table, so it stays off.
    override fun onOpen(db: SupportSQLiteDatabase) {}

    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Six NOT NULL TEXT columns, with id at primary-key position 1. TvEntity's serial and name
        // have no column, so they are never stored.
        val columns = listOf("id", "displayName", "deviceName", "brand", "address", "token").associateWith {
            TableInfo.Column(it, "TEXT", true, if (it == "id") 1 else 0, null, TableInfo.CREATED_FROM_ENTITY)
        }
        val expected = TableInfo("tv", columns, emptySet(), emptySet())
        val existing = TableInfo.read(db, "tv")
        // Any difference in columns, types, nullability or key, such as a seventh column, fails
        // validation and puts both shapes in the message.
        return if (expected == existing) {
            RoomOpenHelper.ValidationResult(true, null)
        } else {
            RoomOpenHelper.ValidationResult(false, "tv(com.bridaren.casttotv.model.TvEntity).\n Expected:\n$expected\n Found:\n$existing")
        }
    }

    private companion object {
        const val CREATE_TV = "CREATE TABLE IF NOT EXISTS `tv` (`id` TEXT NOT NULL, `displayName` TEXT NOT NULL, " +
            "`deviceName` TEXT NOT NULL, `brand` TEXT NOT NULL, `address` TEXT NOT NULL, `token` TEXT NOT NULL, PRIMARY KEY(`id`))"
    }
}
