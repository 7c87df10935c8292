package com.duowan.kiwi.base.moment.model.core

/**
 * 可写单个数据源
 * Mutations that take a predicate return true only when the value was changed.
 */
interface WritableSingleDataStore<DATA : Any> {
    /**
     * 设置数据
     */
    fun setData(data: DATA)

    /**
     * 数据符合条件时替换为新的数据
     */
    fun replaceData(predicate: (DATA) -> Boolean, toNewData: () -> DATA): Boolean

    /**
     * 数据符合条件时修改数据
     */
    fun modifyData(predicate: (DATA) -> Boolean, toNewData: (DATA) -> Unit): Boolean

    /**
     * 清空数据
     */
    fun clear()
}
