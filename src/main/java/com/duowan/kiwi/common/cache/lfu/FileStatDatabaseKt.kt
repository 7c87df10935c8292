/*
 * Builds the Room database file kiwi_file_stat.db from the application context and logs its
 * create, destructive-migration and open events.
 */
@file:JvmName("FileStatDatabaseKt")

package com.duowan.kiwi.common.cache.lfu

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.duowan.ark.app.BaseApp
import com.duowan.ark.util.KLog

const val TAG: String = "FileStatDatabase"

/**
 * Built on first access and shared after; lazy's default mode is synchronized, so concurrent first
 * callers get one instance.
 */
val kiwiDiskCacheLFUDatabase: FileStatDatabase by lazy {
    // Version changes not covered by UpgradeMigration2 drop and recreate the tables, losing stored
    // stats.
    Room.databaseBuilder(BaseApp.gContext, FileStatDatabase::class.java, "kiwi_file_stat.db")
    .addCallback(object : RoomDatabase.Callback() {
        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            KLog.info(TAG, "onCreate")
        }

        override fun onDestructiveMigration(db: SupportSQLiteDatabase) {
            super.onDestructiveMigration(db)
            KLog.info(TAG, "onDestructiveMigration")
        }

        override fun onOpen(db: SupportSQLiteDatabase) {
            super.onOpen(db)
            KLog.info(TAG, "onOpen")
        }
    })
    .addMigrations(UpgradeMigration2, )
    .fallbackToDestructiveMigration()
    .build()
}
