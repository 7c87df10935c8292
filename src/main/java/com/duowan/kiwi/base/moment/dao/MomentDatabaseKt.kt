/*
 * Lazily builds one shared moment_info.db instance; a schema version change drops and recreates
 * its tables.
 */
@file:JvmName("MomentDatabaseKt")

package com.duowan.kiwi.base.moment.dao

import androidx.room.Room
import com.duowan.ark.app.BaseApp

val momentDatabase by lazy {
    Room.databaseBuilder(
        BaseApp.gContext,
        MomentDatabase::class.java,
        "moment_info.db"
    ).fallbackToDestructiveMigration().build()
}
