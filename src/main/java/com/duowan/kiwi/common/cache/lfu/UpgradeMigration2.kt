/*
 * Room migration from version 1 to 2 that adds a non-null use_type column, giving existing rows
 * the USE code 3. It then strips fixPath from stored res_path values, so they take the same
 * prefix-free form that autoIncrementVisitCount records.
 */
package com.duowan.kiwi.common.cache.lfu

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.duowan.ark.util.KLog
import com.duowan.kiwi.common.cache.KiwiDiskCacheUtil

object UpgradeMigration2 : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        KLog.info("FileStatDatabase", "database upgrade2")
        //加个字段
        database.execSQL("ALTER TABLE file_lfu_stat_info " +
                "ADD use_type INTEGER Default ${KiwiDiskCacheLFUUseType.USE.useType} not null")
        val fixPath = KiwiDiskCacheUtil.fixPath()
        database.execSQL(
            "UPDATE file_lfu_stat_info SET res_path = " +
            "REPLACE(res_path, '$fixPath', '') WHERE res_path LIKE '%$fixPath%'"
        )
    }
}
