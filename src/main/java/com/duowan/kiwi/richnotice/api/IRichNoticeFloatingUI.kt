/*
 * Contract for a floating notice overlay: exposes its root view and showing state, accepts items,
 * and clears either queued or current ones.
 */
package com.duowan.kiwi.richnotice.api

import android.view.View
import com.duowan.kiwi.richnotice.api.message.INoticeMessageItem

interface IRichNoticeFloatingUI {
    val root:View
    fun isShowing():Boolean
    fun insert(item: INoticeMessageItem, resetPadding: Boolean = false)


    /**
     * 清空悬浮队列, 包括正在显示的
     */
    fun clear()

    /**
     * 清除当前显示的
     */
    fun clearCurrent()
}
