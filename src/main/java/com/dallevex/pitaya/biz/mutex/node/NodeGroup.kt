/*
 * Declares the selection operations by sid that each group type implements over its nodes, plus
 * flatMapList for reading every node and deepClone for copying the group.
 */
package com.dallevex.pitaya.biz.mutex.node

import android.os.Parcelable

/**
 * 用于互斥，多选，单选。
 *
 */
interface NodeGroup : Parcelable {


    /**
     * 得到互斥内的所有节点
     */
    val flatMapList: List<Node>

    /**
     * 是否选中的逻辑写这里
     */
    fun toggle(id: String)

    /**
     * 选中
     */
    fun setSelect(id: String)

    fun unSelect(id: String)

    fun unSelectAll()

    /**
     * 全选当前的组选项
     */
    fun selectAll()

    /**
     * 深克隆，对象本事
     */
    fun deepClone():NodeGroup
}
