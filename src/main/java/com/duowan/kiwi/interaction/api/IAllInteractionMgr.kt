/*
 * Contract for showing and hiding the all-interaction panel through a FragmentManager, for
 * reporting whether it is visible and for consuming back presses. It also notifies a single
 * visibility listener that is registered through a setter.
 */
package com.duowan.kiwi.interaction.api

import android.annotation.SuppressLint

import androidx.fragment.app.FragmentManager

interface IAllInteractionMgr {

    /**
     *  显示互动面板
     *  @param source 互动面板来源
     */
    fun showAllInteractionFragment(
        fm: FragmentManager?,
        isLandscape: Boolean,
        useTranslucentStatus: Boolean,
        source: Int,
        type: InteractionType
    )

    /**
     * 隐藏互动面板
     */
    fun hideAllInteractionFragment(fm: FragmentManager?, needRemove: Boolean, needAnim: Boolean)

    /**
     * 互动面板是否在显示
     */
    fun isAllInteractionFragmentVisible(): Boolean

    /**
     *  返回键的拦截
     */
    fun onBackPressed(): Boolean

    /**
     *  设置互动面板的可视化监听
     */
    fun setOnVisibleChangeListener(listener: OnVisibleChangeListener?)

    /**
     * Holds the values for the source argument of showAllInteractionFragment: 1 when the panel is
     * opened from the interaction panel itself, and 0 when it is opened from anywhere else.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Source {
        companion object {
            //打开面板的来源为互动面板
            const val INTERACTION_PANEL = 1
            //打开面板的来源为外部
            const val OTHER = 0
        }

    }
    @SuppressLint("DynamicRule")
    interface OnVisibleChangeListener {
        /**
         * Receives the panel's new visibility state.
         */
        fun onVisibleChange(isVisible: Boolean)
    }
}
