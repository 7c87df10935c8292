/*
 * Room database holding only the prop-list cache table; the converter lets Room persist its
 * GetMobilePropsListRsp column.
 */
package com.duowan.kiwi.props.impl.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.duowan.kiwi.props.impl.dao.po.GetMobilePropsContent

/**
 * 道具列表缓存数据库
 */
@Database(
    entities = [GetMobilePropsContent::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(value = [GetMobilePropsConverter::class])
abstract class MobilePropsDatabase : RoomDatabase() {
    abstract fun mobilePropsDao(): MobilePropsDao
}
