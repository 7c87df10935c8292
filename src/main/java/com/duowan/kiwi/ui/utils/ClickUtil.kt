/*
 * Debounces clicks: a ClickUtil drops any click that comes under 500 ms after the previous one,
 * and its companion offers checks against one shared timestamp.
 */
package com.duowan.kiwi.ui.utils

import android.view.View

abstract class ClickUtil : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        if (System.currentTimeMillis() - lastClickTime >= 500L) {
            click(v)
        }
        // This is updated even for a dropped click, so taps 300 ms apart keep being dropped after
        // the first one.
        lastClickTime = System.currentTimeMillis()
    }

    abstract fun click(v: View)

    companion object {
        // canClick and canClick2 share this value, so a call to either resets the window for both.
        var LAST_CLICK_TIME: Long = 0L

        /**
         * 控制快速点击的工具方法
         * @return 是否已经过，离上次点击的时间已经超过限定值
         */
        fun canClick(): Boolean {
            val canClick = System.currentTimeMillis() - LAST_CLICK_TIME >= 500
            LAST_CLICK_TIME = System.currentTimeMillis()
            return canClick
        }

        /**
         * 控制快速点击的工具方法
         * @return 是否已经过，离上次点击的时间已经超过限定值
         */
        fun canClick2(): Boolean {
            val canClick = System.currentTimeMillis() - LAST_CLICK_TIME >= 1000
            LAST_CLICK_TIME = System.currentTimeMillis()
            return canClick
        }
    }
}
