package com.duowan.kiwi.inputbar.api.utils

/**
 * @description: 粉丝大厅入口信息
 */
object FansOrderEntryInfo {

    /**
     * 入口是否显示
     */
    var isVisible:Boolean = false
}
