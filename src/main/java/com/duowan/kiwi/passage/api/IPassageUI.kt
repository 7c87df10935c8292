/*
 * Declares the factories for the on-screen carousel and its floating-window form, the callbacks
 * these report through, and the shared lifecycle type. It also holds constants for item ids,
 * weights and the switch interval.
 */
package com.duowan.kiwi.passage.api

import android.view.ViewGroup
import com.duowan.HUYA.ActCommEnt
import com.duowan.kiwi.passage.api.view.IPassageContainer
import com.duowan.kiwi.passage.api.view.floatwindow.IFloatWindowContainer
import com.duowan.kiwi.ui.moblieliving.base.ILifeCycle

interface IPassageUI {
    /**
     * 创建轮播View
     */
    fun createPassageContainer(parent: ViewGroup, listener: OnPassageChangedListener?, size: Pair<Int, Int>?) : IPassageContainer
    /**
     * 创建轮播浮窗View
     */
    fun createFloatWindowContainer(parent: ViewGroup, listener: OnPassageChangedListener?, itemListener: FloatWindowItemListener?) : IFloatWindowContainer

    /**
     * Extends ILifeCycle with resume, pause and destroy; IPassageContainer and IPassageItemView
     * both inherit it, so a container and its items take the same calls.
     */
    interface IPassageLifeCycle : ILifeCycle {
        fun onResume()
        fun onPause()
        fun onDestroy()
    }

    interface OnPassageChangedListener {
        fun onVisibleChanged(visible: Boolean)
    }

    /**
     * Both calls receive the ActCommEnt entry together with its position.
     */
    interface FloatWindowItemListener {
        fun onShow(item: ActCommEnt, position:Int)
        fun onClick(item: ActCommEnt, position:Int)
    }

    /**
     * The six ids, 1 to 6, are all distinct, but there are only five weights: both stroll ids,
     * home and latest, share WEIGHT_ITEM_STROLL (30), while the others range from 5 to 20.
     */
    companion object {
        /**
         * 单条item切换时间
         */
        const val SCROLL_INTERVAL_TIME = 3000L
        /**
         * 车队id
         */
        const val ID_ITEM_MOTORCADE = 1
        /**
         * 福袋id
         */
        const val ID_ITEM_LUCKY_BAG = 2
        /**
         * 小程序id
         */
        const val ID_MINI_APP_ITEM = 3
        /**
         * 横逛id
         */
        const val ID_ITEM_STROLL_HOME = 4
        /**
         * 横逛最新id
         */
        const val ID_ITEM_STROLL_LATEST = 5
        /**
         * 红包id
         */
        const val ID_ITEM_RED_PACKET = 6
        /**
         * 车队权重
         */
        const val WEIGHT_ITEM_MOTORCADE = 10
        /**
         * 福袋权重
         */
        const val WEIGHT_ITEM_LUCKY_BAG = 20
        /**
         * 横逛权重
         */
        const val WEIGHT_ITEM_STROLL = 30
        /**
         * 小程序权重
         */
        const val WEIGHT_MINI_APP_ITEM = 5
        /**
         * 红包权重
         */
        const val WEIGHT_ITEM_RED_PACKET = 15
    }
}
