/*
 * Room access to the visit stats, with time windows measured as SQLite's current whole epoch
 * seconds times 1000 minus each row's last visit timestamp; for example, 86400000 keeps rows
 * visited within the last day. The grouped query sums visit_count per path, type and access mode,
 * matching GroupByKey.
 */
package com.duowan.kiwi.common.cache.lfu

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface FileLFUStatInfoDao {

    /**
     * Items carrying index 0 get a new generated key, so REPLACE only takes effect for an existing
     * nonzero index.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addStatInfo(items: List<FileLFUStatInfo>)

    /**
     * May return several rows, since the path is not a key.
     */
    @Query("select * from file_lfu_stat_info where res_path=:resPath")
    fun queryByResPath(resPath: String): List<FileLFUStatInfo>?

    /**
     * 查询距当前时间[dayMillis]毫秒内的所有数据
     */
    @Query("select * from file_lfu_stat_info where (strftime('%s','now')*1000)-last_visit_timestamp <= :dayMillis")
    fun queryDaysFromNow(dayMillis: Long): List<FileLFUStatInfo>?

    /**
     * 查询距当前时间[dayMillis]毫秒内的记录，按文件路径、文件类型、访问方式分组并累加访问次数
     */
    @Query("select *, sum(visit_count) as visit_count from file_lfu_stat_info where (strftime('%s','now')*1000)-last_visit_timestamp <= :dayMillis group by res_path, res_type, use_type")
    fun queryDaysFromNowGroupBy(dayMillis: Long): List<FileLFUStatInfo>?

    @Query("select * from file_lfu_stat_info order by last_visit_timestamp asc limit 1")
    fun getMiniLastVisitTimestamp(): FileLFUStatInfo?

    /**
     * 只保留[dayMillis]毫秒内的数据，超过[dayMillis]的数据都删除
     */
    @Query("delete from file_lfu_stat_info where (strftime('%s','now')*1000)-last_visit_timestamp > :dayMillis")
    fun deleteMoreThanDays(dayMillis: Long)
}
