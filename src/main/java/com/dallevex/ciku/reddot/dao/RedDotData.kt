/*
 * Room entity for one red dot, keyed by id, holding its display type, vanish condition, parent
 * link, version, and the valid and consume flags.
 */
package com.dallevex.ciku.reddot.dao

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/*
 * 主键 红点id
 */
@Entity
class RedDotData {
    constructor(id: Int, parentId: Int, version: Int, type: Int, vanishCond: Int) {
        this.id = id
        this.parentId = parentId
        this.version = version
        this.type = type
        this.vanishCond = vanishCond
    }

    @Ignore
    constructor(id: Int) {
        this.id = id
        consume = true // 设置为已消费

        valid = false
    }

    @ColumnInfo
    var type: Int = TYPE_DOT   //类型

    @ColumnInfo
    var vanishCond: Int = VANISH_COND_CLICK    //消失条件

    @ColumnInfo
    var valid: Boolean = true //数据是否有效

    @PrimaryKey
    val id: Int

    /*
     * 是否消费过 已消费过的为脏数据
     */
    @ColumnInfo
    var consume: Boolean = false

    @ColumnInfo
    var parentId: Int = 0   //父id

    @ColumnInfo
    var version: Int = 0         //版本

    override fun toString(): String {
        return "RedDotData(id=$id, parentId=$parentId, version=$version, type=$type," +
                " vanishCond=$vanishCond, consume=$consume, valid=$valid)"
    }

    companion object {
        @JvmField
        var TYPE_DOT = 0 //小红点

        @JvmField
        var TYPE_NEW = 1 //new

        //只有小红点和new

        @JvmField
        var VANISH_COND_CLICK = 0   //点击自己消失

        @JvmField
        var VANISH_COND_SHOW = 1   //展示后消失

        @JvmField
        val INVALID_ID = 0;  //无效id
    }
}
