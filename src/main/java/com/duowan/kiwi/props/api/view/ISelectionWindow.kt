package com.duowan.kiwi.props.api.view

import com.duowan.kiwi.props.api.bean.PropItem
import com.google.gson.annotations.SerializedName

interface ISelectionWindow {
    companion object {
        /**
         * Sentinel count for the "others" entry; real counts are not expected to be negative.
         */
        const val OTHERS = -1
    }

    data class SelectionBean(
        @SerializedName("count")
        val count: Int,
        @SerializedName("desc")
        val desc: String?
    ) {
        /**
         * A missing or non-numeric count string becomes 0 rather than failing, so "abc" and null
         * both yield a count of 0.
         */
        constructor(count : String?, desc : String?) : this(
            count?.toIntOrNull() ?: 0,
            desc
        )
        /**
         * True only for the OTHERS sentinel (-1), which marks the entry that is not a fixed preset
         * count.
         */
        val isOthers
            get() = count == OTHERS
    }

    /**
     * 初始化物品信息
     *
     * @param selectedPropertyType: 物品ID
     * @param others: 其他内容
     */
    fun initPropItem(selectedPropertyType: Int, others: String?)


    /**
     * 初始化物品信息
     *
     * @param prop: 物品信息
     * @param others: 其他内容
     */
    fun initPropItem(prop: PropItem?, others: String?)

    /**
     * 更新列表的展示item
     *
     * @param objects: 配置的展示item
     */
    fun updateListItem(objects : List<SelectionBean>)

    /**
     * 关闭弹窗
     */
    fun dismiss()

    /**
     * 设置选中数量回调
     *
     * @param onSelectionListener: 回调
     */
    fun setOnSelectionListener(onSelectionListener: IOnSelectionListener?)

    /**
     * 选中数量回调
     */
    interface IOnSelectionListener {
        fun onSelected(count : Int)
    }
}
