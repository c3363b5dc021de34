/*
 * Room database base that exposes one abstract accessor, for TvEntityDao.
 */
package com.bridaren.casttotv.data.local

import androidx.room.RoomDatabase
import dao.TvEntityDao

abstract class AppDatabase : RoomDatabase() {
    abstract fun getAdDao(): TvEntityDao
}
