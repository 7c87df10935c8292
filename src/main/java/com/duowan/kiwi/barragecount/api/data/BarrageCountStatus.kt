/*
 * Names four display states for the barrage count. The companion adds four transition checks, each
 * comparing the value held in a DependencyProperty with a new status. Each check computes its
 * result from the old value, logs it with the caller's location, then writes the new status into
 * the property. If two checks run in a row on one property, the second sees the first one's new
 * status, not the original.
 */
package com.duowan.kiwi.barragecount.api.data

import com.duowan.ark.bind.DependencyProperty
import com.duowan.ark.util.KLog
import kotlin.collections.getOrNull
import kotlin.collections.lastOrNull
import kotlin.jvm.JvmStatic

/**
 * 弹幕计数状态
 */
enum class BarrageCountStatus {
    /**
     *  正常显示弹幕计数（全屏竖版下，输入框未获取焦点）
     */
    Show,

    /**
     * 编辑态下显示弹幕计数（全屏竖版下，输入框获取焦点）
     */
    ShowOnEdit,

    /**
     * 编辑态下隐藏弹幕计数（全屏竖版下，输入框获取焦点）
     */
    HideOnEdit,

    /**
     * 隐藏弹幕计数（其他）
     */
    Hide;

    companion object {
        const val TAG = "BarrageCountStatus"

        /**
         * 显示弹幕计数状态是否被触发
         */
        @JvmStatic
        fun isShowTriggered(oldStatus: DependencyProperty<BarrageCountStatus>, newStatus: BarrageCountStatus): Boolean {
            // True only when leaving Hide. For example, Hide to ShowOnEdit returns true, but Show
            // to ShowOnEdit returns false.
            val isTrigger = oldStatus.get() == Hide && newStatus != Hide
            KLog.info(TAG, "[" + getCallLocation() + ".isShowTriggered] isTrigger: " + isTrigger + ".")
            // The new status is stored even when isTrigger is false, so the property always ends
            // up holding newStatus.
            oldStatus.set(newStatus)
            return isTrigger
        }

        /**
         * 编辑态下隐藏弹幕计数状态是否被触发
         */
        @JvmStatic
        fun isHideOnEditTriggered(oldStatus: DependencyProperty<BarrageCountStatus>, newStatus: BarrageCountStatus): Boolean {
            // Fires for ShowOnEdit to HideOnEdit or to Hide. ShowOnEdit to Show does not fire.
            val isTrigger = oldStatus.get() == ShowOnEdit && (newStatus == HideOnEdit || newStatus == Hide)
            KLog.info(TAG, "[" + getCallLocation() + ".isHideOnEditTriggered] isTrigger: " + isTrigger + ".")
            oldStatus.set(newStatus)
            return isTrigger
        }

        /**
         * 编辑态下显示弹幕计数状态是否被触发
         */
        @JvmStatic
        fun isShowOnEditTriggered(oldStatus: DependencyProperty<BarrageCountStatus>, newStatus: BarrageCountStatus): Boolean {
            // Fires for Hide or HideOnEdit to ShowOnEdit. It never fires when the old status is
            // Show.
            val isTrigger = (oldStatus.get() == Hide || oldStatus.get() == HideOnEdit) && newStatus == ShowOnEdit
            KLog.info(TAG, "[" + getCallLocation() + ".isShowOnEditTriggered] isTrigger: " + isTrigger + ".")
            oldStatus.set(newStatus)
            return isTrigger
        }

        /**
         * 隐藏弹幕计数状态是否被不正常的掉了
         */
        @JvmStatic
        fun isMissTriggered(oldStatus: DependencyProperty<BarrageCountStatus>, newStatus: BarrageCountStatus): Boolean {
            // The mirror of isShowTriggered: any status other than Hide that moves to Hide.
            val isTrigger = oldStatus.get() != Hide && newStatus == Hide
            KLog.info(TAG, "[" + getCallLocation() + ".isMissTriggered] isTrigger: " + isTrigger + ".")
            oldStatus.set(newStatus)
            return isTrigger
        }

        /**
         * 获取调用者的位置（行号:类名.方法名）
         *
         * @param depth 向调用栈上查找的层数
         */
        private fun getCallLocation(depth: Int = 1): String {
            // Counts stack frames until it reaches the frame for getCallLocation itself.
            var i = 0
            for (element in Thread.currentThread().stackTrace) {
                val className = element?.className.toString()
                val methodName = element?.methodName.toString()
                if (className == Companion::class.java.name && methodName == "getCallLocation") {
                    // The frame read is at index i + depth + 2. With depth 1 and getCallLocation
                    // at index 2, index 5 is used.
                    val findPosition = i + depth
                    val currentPosition = findPosition + 1
                    // Takes a fresh stack trace. getOrNull yields null when the index is past the
                    // end, and the returned string then contains "null" parts.
                    val trace = Thread.currentThread().stackTrace.getOrNull(currentPosition + 1)
                    return "${trace?.lineNumber.toString()}:BarrageCountStatusCaller-${trace?.className.toString().split(".").lastOrNull().toString()}.${trace?.methodName ?: null}"
                }
                i++
            }
            // Reached only when no frame matches both the companion class name and the method
            // name.
            return "BarrageCountStatusCaller-<UNKNOWN>"
        }
    }
}
