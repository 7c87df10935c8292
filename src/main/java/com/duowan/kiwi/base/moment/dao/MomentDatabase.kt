/*
 * Declares the Room database that holds moment drafts, their upload items and error moment
 * records. It exposes the two DAOs that read and write them. The instance itself is built with
 * Room's builder elsewhere, so callers get DAOs from it rather than constructing them.
 */
package com.duowan.kiwi.base.moment.dao

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.duowan.biz.wup.dao.StringMapConverter
import com.duowan.kiwi.base.moment.dao.converter.AccompanySkillProfileConverter
import com.duowan.kiwi.base.moment.dao.converter.AtBeanConverter
import com.duowan.kiwi.base.moment.dao.converter.CommentInfoConverter
import com.duowan.kiwi.base.moment.dao.converter.MomentAttachmentConverter
import com.duowan.kiwi.base.moment.dao.converter.MomentDecorationItemConverter
import com.duowan.kiwi.base.moment.dao.converter.StringListConverter
import com.duowan.kiwi.base.moment.dao.converter.UploadItemListConverter
import com.duowan.kiwi.base.moment.dao.converter.VideoInfoConverter
import com.duowan.kiwi.base.moment.dao.po.PitayaMomentDraftContent
import com.duowan.kiwi.base.moment.data.ErrorMomentInfo
import com.duowan.kiwi.base.moment.data.UploadItem

/**
 * 动态中心数据库
 */
@Database(
    entities = [
        PitayaMomentDraftContent::class,
        UploadItem::class,
        ErrorMomentInfo::class
    ],
    version = 3
)
/**
 * Every converter listed here applies to all entities and DAOs in this database. They let Room map
 * list, struct and map fields to storable columns.
 */
@TypeConverters(
    AtBeanConverter::class,
    StringListConverter::class,
    AccompanySkillProfileConverter::class,
    CommentInfoConverter::class,
    MomentAttachmentConverter::class,
    MomentDecorationItemConverter::class,
    VideoInfoConverter::class,
    UploadItemListConverter::class,
    StringMapConverter::class
)
abstract class MomentDatabase : RoomDatabase() {

    abstract fun momentDraftDao(): MomentDraftDao

    abstract fun errorMomentInfoDao(): ErrorMomentInfoDao
}
