package com.duowan.kiwi.floatingentrance.api.view

import android.content.res.Configuration
import android.view.View

interface IFloatingTouchListener {

    /**
     * Declared separately from the drag callbacks so implementers can reposition the floating view
     * when orientation or screen size changes.
     */
    fun onConfigurationChanged(newConfig: Configuration)

    /**
     * @param diffX    移动的偏移量
     * @param diffY    移动的偏移量
     * @param distanceX   按住悬浮窗时获取的初始坐标
     * @param distanceY   按住悬浮窗时获取的初始坐标
     */
    fun onLayoutChange(v: View, diffX: Int, diffY: Int, distanceX: Int, distanceY: Int)


    fun onActionEnd()
}
