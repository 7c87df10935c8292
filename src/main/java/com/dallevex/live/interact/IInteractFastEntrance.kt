/*
 * Sets the contract for the live room's quick interaction entry. An implementation keeps the
 * displayed BaseComponentInfo, its icon, state text, tip and red dot. It also reports the id of
 * the running heavy interaction and the time the last tip was shown, so callers can decide whether
 * to show more. BLUE_STATE and RED_STATE are the styles passed to setStateStyle.
 */
package com.dallevex.live.interact

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import com.dallevex.live.interact.game.api.bean.BaseComponentInfo

/**
 * 直播间互动快捷入口视图
 */
interface IInteractFastEntrance {
    /**
     * Custom views are added here and later removed by passing the same View reference.
     */
    fun addCustomItemView(customItemView: View)
    /**
     * 移除自定义视图
     */
    fun removeCustomItemView(customItemView: View)
    /**
     * 快捷入口的点击监听
     */
    fun setEntranceClickListener(listener: View.OnClickListener)
    /**
     * 设置互动信息
     */
    fun setComponentInfo(info: BaseComponentInfo?)
    /**
     * 获取当前展示的互动
     */
    fun getComponentInfo(): BaseComponentInfo?
    /**
     * 隐藏图标和红点上的文字
     */
    fun hideState()
    /**
     * 在状态栏显示文字状态
     */
    fun showState(content: String)
    /**
     * 更新显示的图标资源
     */
    fun updateItemIcon(resId: Int)
    /**
     * 更新显示的图标资源
     */
    fun updateItemIcon(bitmap: Bitmap?)
    /**
     * 显示tip
     */
    fun showTip(data: InteractTipData)
    /**
     *  隐藏tip
     */
    fun hideTip()
    /**
     * 设置是否正在运行重型互动
     */
    fun setRunningHeavy(id: Int)
    /**
     * 是否正在运行重型互动
     */
    fun getRunningHeavy(): Int
    /**
     * 获取上次展示互动tip的时间
     */
    fun getLastShowTipTime(): Long
    /**
     * 隐藏快捷入口
     */
    fun hide()
    /**
     * 显示快捷入口
     */
    fun show()

    fun jumpUrl(url: String, from: String, activity: Activity?)

    /**
     * 设置快捷按钮上的红点id
     */
    fun setRedDotId(id: Int)

    /**
     * 设置快捷按钮上的红点id
     */
    fun setRedDotId(id: Int, filterChildIds: List<Int>?)

    /**
     * 消费红点
     */
    fun consumeRedDot()
    /**
     * 设置互动状态样式
     * @param style BLUE_STATE 或 RED_STATE
     */
    fun setStateStyle(style: Int)
}
/**
 * Values accepted by setStateStyle; these are the only two styles defined here.
 */
const val BLUE_STATE = 1// 蓝色
const val RED_STATE = 2// 红色
