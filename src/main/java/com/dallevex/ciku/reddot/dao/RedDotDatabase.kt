/*
 * Room database with RedDotData as its single table at schema version 1, reached through
 * redDotDao.
 */
package com.dallevex.ciku.reddot.dao

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [RedDotData::class], version = 1, exportSchema = false)
abstract class RedDotDatabase : RoomDatabase() {
    abstract fun redDotDao(): RedDotDao
}
