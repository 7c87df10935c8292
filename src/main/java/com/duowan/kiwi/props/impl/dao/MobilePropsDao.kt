/*
 * Reads, writes and evicts cached prop-list rows by key, where acc holds a timestamp that decides
 * which rows are evicted first.
 */
package com.duowan.kiwi.props.impl.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.duowan.kiwi.props.impl.dao.po.GetMobilePropsContent

/**
 * 道具列表缓存的数据访问接口
 */
@Dao
interface MobilePropsDao {

    /**
     * A conflicting row is replaced, so saving an existing key again refreshes its content and
     * acc.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertMobilePropsList(mobileProps: GetMobilePropsContent)

    @Query("SELECT * FROM kiwi_mobile_props_content WHERE `key` = :key")
    @Transaction
    fun getMobilePropsList(key: String): GetMobilePropsContent?

    @Query("UPDATE kiwi_mobile_props_content SET acc = :acc WHERE `key` = :key ")
    fun updateAccessTime(key: String, acc: Long)

    /**
     * Removes the count rows with the smallest acc; count 3 drops the three oldest-stamped
     * entries, and 0 removes none.
     */
    @Query("DELETE FROM kiwi_mobile_props_content WHERE `key` IN (SELECT `key` FROM kiwi_mobile_props_content order by acc asc limit :count)")
    fun deleteMobilePropsList(count: Int)

    @Query("SELECT count(*) FROM kiwi_mobile_props_content")
    fun getMobilePropsListSize(): Int
}
