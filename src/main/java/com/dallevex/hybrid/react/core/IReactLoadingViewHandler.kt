package com.dallevex.hybrid.react.core

import android.view.View
import android.view.ViewGroup

interface IReactLoadingViewHandler {
    /**
     * 是否显示 LoadingView
     */
    fun showLoadingView(): Boolean

    /**
     * LoadingView 布局
     * 实现返回 Loading 的LoadingView,定制什么样的Loading View ,比如显示什么图片，播放什么动画
     */
    fun createLoadingView(parent: ViewGroup?): View?
}
