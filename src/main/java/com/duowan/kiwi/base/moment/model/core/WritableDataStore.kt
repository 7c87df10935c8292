package com.duowan.kiwi.base.moment.model.core

/**
 * Mutations that take a predicate return true only when something was changed and published.
 */
interface WritableDataStore<DATA : Any> {
    /**
     * 设置数据
     * @param list 新的数据
     */
    fun setData(list: List<DATA>)

    /**
     * 添加数据
     * @param info 数据实体
     */
    fun addData(info: DATA)

    /**
     * 添加多条数据
     * @param list 数据列表
     */
    fun addAllData(list: List<DATA>)

    /**
     * 插入数据
     * @param index 数据索引
     * @param info 数据实体
     */
    fun insertData(index: Int, info: DATA)

    /**
     * 替换第一条符合条件的数据
     */
    fun replaceData(predicate: (DATA) -> Boolean, newData: () -> DATA): Boolean

    /**
     * 替换所有符合条件的数据
     */
    fun replaceAllData(predicate: (DATA) -> Boolean, newData: () -> DATA): Boolean

    /**
     * 修改第一条符合条件的数据
     */
    fun modifyData(predicate: (DATA) -> Boolean, toNewData: (DATA) -> Unit): Boolean

    /**
     * 修改所有符合条件的数据
     */
    fun modifyAllData(predicate: (DATA) -> Boolean, toNewData: (DATA) -> Unit): Boolean

    /**
     * 删除第一条符合条件的数据
     */
    fun removeData(predicate: (DATA) -> Boolean): Boolean

    /**
     * 删除所有符合条件的数据
     */
    fun removeAllData(predicate: (DATA) -> Boolean): Boolean

    /**
     * 清空内容
     */
    fun clear()
}
