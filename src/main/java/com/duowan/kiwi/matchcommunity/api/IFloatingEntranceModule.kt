/*
 * Contract for the floating entrance. It covers an enable switch, a status set from bit flags,
 * start and stop hooks, observable show data and ball status bound through ViewBinder, and a list
 * of FloatingEnterElement entries. Observers are bound with a key object and unbound with that
 * same key.
 */
package com.duowan.kiwi.matchcommunity.api

import com.duowan.ark.bind.ViewBinder
import com.duowan.kiwi.matchcommunity.data.FloatingBallShowData
import com.duowan.kiwi.matchcommunity.data.FloatingEnterElement

/**
 * 赛事小社区相关模块
 * 1、配置
 * 2、管理animated状态下整个悬浮入口的状态
 */
interface IFloatingEntranceModule : IFloatingEntranceExtraView {

    /**
     * 1、悬浮入口是否开启开关
     * 2、判断是否发起幼儿园，因为幼儿园就没有item
     * 3、是否请求到给悬浮入口的数据
     */
    val isMatchCommunityEnable: Boolean

    fun setMatchCommunityEnable(isChecked: Boolean)

    /**
     * 1、悬浮入口是否开启开关
     * 2、判断是否发起幼儿园，因为幼儿园就没有item
     * 是否请求到给悬浮入口的数据，不负责管这一块，只管入口的item实现
     */
    val isMatchCommunitySwitchEnable: Boolean

    fun setStatus(show: Boolean, statusTrue: Int, statusFalse: Int)

    /**
     * start和stop调用必须成对
     */
    fun onStart()

    fun onStop()

    /**
     * 数据相关
     */
    fun getFloatingShowData(): FloatingBallShowData
    /**
     * Each bind takes a key object, and the matching unbind takes only that key, so every bind
     * needs an unbind with the same object.
     */
    fun <V> bindFloatingShow(v: V, viewBinder: ViewBinder<V, FloatingBallShowData>)
    fun <V> unbindFloatingShow(v: V)

    /**
     * 控制相关
     */
    fun <V> bindBallStatus(view: V, viewBinder: ViewBinder<V, Int>?)
    fun <V> unbindBallStatus(view: V)

    /**
     * 悬浮入口列表元素相关
     */
    fun addElement(element: FloatingEnterElement)
    fun removeElement(element: FloatingEnterElement)
    fun getElement(element: FloatingEnterElement): FloatingEnterElement?
    fun replaceElement(element: FloatingEnterElement)
    fun activeElement(active: Boolean)
    fun isElementsEmpty(): Boolean

    /**
     * Every flag except STATUS_DEFAULT is a distinct single bit, so flags can be combined with or
     * and tested with and; STATUS_DEFAULT is zero and sets no bit. Values 1 to 128 cover the app,
     * landscape status bar, HU_CHE page and real-time page pairs. Values 256 and 512 cover the
     * second entrance, and 1024 and 2048 cover the except page, so the declaration order does not
     * follow the bit order.
     */
    companion object {
        /**
         * app前后台状态
         */
        const val STATUS_DEFAULT = 0b00
        const val STATUS_APP_FOREGROUND = 0b01
        const val STATUS_APP_BACKGROUND = 0b010

        /**
         * 横竖屏状态
         */
        const val STATUS_LANDSCAPE_STATUS_BAR_SHOW = 0b0100
        const val STATUS_LANDSCAPE_STATUS_BAR_HIDE = 0b01000

        /**
         * 虎扯页面显示状态
         */
        const val STATUS_HU_CHE_PAGE_SHOW = 0b010000
        const val STATUS_HU_CHE_PAGE_HIDE = 0b0100000

        /**
         * 实时页面显示状态
         */
        const val STATUS_REAL_TIME_PAGE_SHOW = 0b01000000
        const val STATUS_REAL_TIME_PAGE_HIDE = 0b010000000

        /**
         * 成员页面显示状态，除了赛事虎扯页面和其他实时专区页面
         */
        const val STATUS_EXCEPT_PAGE_SHOW = 0b10000000000
        const val STATUS_EXCEPT_PAGE_HIDE = 0b100000000000

        /**
         * 二次入口开关
         */
        const val STATUS_SECOND_ENTRANCE_SHOW = 0b100000000
        const val STATUS_SECOND_ENTRANCE_HIDE = 0b1000000000

    }
}
