/*
 * Row model for the pretty-number list, where type selects a header, number item or footer row,
 * and idType marks a number as normal or pretty within the shared range. Every field has a
 * default, so header and footer rows can be built from type alone.
 */
package com.duowan.kiwi.common.base.model

/**
 * 我的靓号数据呈现model
 */
data class MyPrettyNumberModel(
    val type: Int = TYPE_HUYA_NUMBER,
    val iconBgUrl: String = "",//靓号背景图片
    val outlineUrl: String = "",//靓号边框url
    val idColor: Int = 0,//靓号文字颜色
    val huyaId: String = "",//靓号
    val idType: Int = ID_TYPE_NORMAL,//靓号类型
    val idDesc: String = "",//靓号说明
    val getFrom: String = "",//靓号来源
    val tips: String = "",//靓号小提示
    val status: Int = 0//状态
) {
    /**
     * Default values select TYPE_HUYA_NUMBER for type and ID_TYPE_NORMAL for idType.
     */
    companion object{
        /**
         * 顶部
         */
        const val TYPE_LIST_HEADER = 0

        /**
         * 列表
         */
        const val TYPE_HUYA_NUMBER = 1

        /**
         * 底部
         */
        const val TYPE_LIST_FOOTER = 2

        //公用号段普通
        const val ID_TYPE_NORMAL = 0

        //公用号段靓号
        const val ID_TYPE_PRETTY = 1
    }
}
