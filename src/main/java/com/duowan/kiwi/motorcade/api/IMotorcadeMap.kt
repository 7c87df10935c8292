package com.duowan.kiwi.motorcade.api

import android.view.ViewGroup

/**
 *
 * 该接口提供关于召唤车队的相关操作接口(业务或无业务)
 */
interface IMotorcadeMap {

    /**
     * Lifecycle hooks. With MotorcadeMap they do nothing until addView has attached a view.
     */
    fun onDestroy()

    fun onCreate(portrait: Boolean)

    /**
     * 设置外部甩条显示或隐藏
     * @param visible 是否显示车队
     */
    fun setViewVisible(visible: Boolean)

    /**
     * 添加车队图标视图
     * @param parent 父容器
     * @param params 布局参数
     */
    fun addView(parent: ViewGroup?, params: ViewGroup.LayoutParams?)

    /**
     * 关闭车队条 不主动销毁
     */
    fun dismiss()


    interface OnVisibleChangeListener {
        fun onVisibleChanged(visible: Boolean)
    }

    //是否在界面显示了
    fun isShown(): Boolean

    //是否真正的显示出来了
    fun isVisible(): Boolean

    //设置可见性变化监听
    fun setVisibleListener(listener: OnVisibleChangeListener?)

    /**
     * Margins are in pixels. This returns a fixed resource value, not the margin last set.
     */
    fun getRightMargin(): Int

    fun setSideMargin(bottomMargin: Int, rightMargin: Int)

    fun getHeight(): Int

}
