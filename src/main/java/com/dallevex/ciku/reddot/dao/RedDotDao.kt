/*
 * Room access object for the red-dot table: whole-row reads by id or id list, child-id lookups by
 * parentId with an optional exclusion list, and a batch insert plus updates that match rows by the
 * id primary key.
 */
package com.dallevex.ciku.reddot.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface RedDotDao {
    @Query("SELECT * FROM RedDotData")
    fun queryAll(): List<RedDotData>?

    @Query("SELECT * FROM RedDotData WHERE id = :id LIMIT 1")
    fun query(id: Int): RedDotData?

    /**
     * 通过父子类关系 这里查询所有儿子
     */
    @Query("SELECT id FROM RedDotData WHERE parentId = :parentId")
    fun queryChildIds(parentId: Int): List<Int>?

    /**
     * 筛选出非[filterChildIds] 的子类
     */
    @Query("SELECT id FROM RedDotData WHERE parentId = :parentId AND id not in (:filterChildIds)")
    fun queryChildIds(parentId: Int, filterChildIds: List<Int>): List<Int>?

    @Query("SELECT * FROM RedDotData WHERE id in (:ids)")
    fun queryList(ids: List<Int>): List<RedDotData>?

    /**
     * [RedDotData.id]为主键 主键冲突时忽略新数据
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertList(redDots: List<RedDotData>)

    /**
     * Update matches the row by id; with IGNORE, a row that breaks a constraint is left unchanged
     * instead of failing the call, and an id with no row changes nothing.
     */
    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun update(redDot: RedDotData)

    @Update(onConflict = OnConflictStrategy.IGNORE)
    fun updateList(redDots: List<RedDotData>)
}
