/*
 * Room database holding only the LFU stat table at schema version 2; its JSONObject column goes
 * through StatInfoConverter.
 */
package com.duowan.kiwi.common.cache.lfu

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

@Database(
    entities = [FileLFUStatInfo::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(
    StatInfoConverter::class
)
abstract class FileStatDatabase : RoomDatabase() {
    abstract val fileLFUStatInfoDao: FileLFUStatInfoDao
}
