/*
 * Implements the Room database over the single table "tv". createOpenHelper wraps the
 * configuration in a RoomOpenHelper with an open callback and two identity hashes. clearAllTables
 * empties the table and then compacts the file. getAdDao builds its DAO once and reuses it, using
 * double-checked locking on a volatile field.
 */
package com.bridaren.casttotv.data.local;

import androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration;

import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import database.AppDatabaseOpenCallback;

import dao.TvEntityDao;
import app.data.TvEntityDaoImpl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * This field is volatile so that the unlocked read in getAdDao sees a fully built instance.
     */
    public volatile TvEntityDao dao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables and no view tables. Only "tv" is
        // tracked for changes.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "tv");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration databaseConfiguration) {
        // The two strings are the identity hashes that RoomOpenHelper checks against the schema
        // recorded in the database file.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new AppDatabaseOpenCallback(this), "4ac07be4fdb0ac56de18c3c88018ecb3", "fc1b68bafd9c229d06bfe0b63c5f6b51");
        Context context = databaseConfiguration.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        return databaseConfiguration.sqliteOpenHelperFactory.create(new Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false));
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // An empty list means no auto-migrations are defined.
        return Arrays.asList(new androidx.room.migration.Migration[0]);
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        hashMap.put(TvEntityDao.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        // This throws if called on the main thread, because the delete and the VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            db.execSQL("DELETE FROM `tv`");
            setTransactionSuccessful();
        } finally {
            // The finally block ends the transaction even if the delete fails, and then
            // checkpoints the WAL. SQLite refuses VACUUM inside a transaction, hence the
            // inTransaction check.
            endTransaction();
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final TvEntityDao getAdDao() {
        TvEntityDao tvEntityDao;
        if (this.dao != null) {
            return this.dao;
        }
        synchronized (this) {
            if (this.dao == null) {
                this.dao = new TvEntityDaoImpl(this);
            }
            tvEntityDao = this.dao;
        }
        return tvEntityDao;
    }
}
