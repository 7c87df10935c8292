package com.duowan.kiwi.common.cache.lfu

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import org.json.JSONObject

@Entity(tableName = "file_lfu_stat_info")
data class FileLFUStatInfo(
    /**
     * 自增的主键
     */
    @PrimaryKey(autoGenerate = true)
    val index: Int = 0,
    @ColumnInfo(name = "res_type")
    val resType: String,
    /**
     * 资源路径
     */
    @ColumnInfo(name = "res_path")
    val resPath: String,
    /**
     * 访问次数
     */
    @ColumnInfo(name = "visit_count")
    val visitCount: Int,
    /**
     * timestamp, 单位毫秒
     */
    @ColumnInfo(name = "last_visit_timestamp")
    val lastVisitTimestamp: Long,
    /**
     * 其它需要记录的内容
     */
    @ColumnInfo(name = "extra")
    val extra: JSONObject? = null,
    /**
     * 文件被访问的方式
     *
     * @see KiwiDiskCacheLFUUseType
     */
    @ColumnInfo(name = "use_type")
    val useType: Int
)
