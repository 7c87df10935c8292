/*
 * Contract for interaction fragments: back-key handling, reloading with a MiniAppInfo, and showing
 * the view.
 */
package com.duowan.kiwi.interaction.api

import com.dallevex.oak.miniapp.MiniAppInfo

interface IInteractionFragment {
    //是否拦截了返回键
    fun onBackKeyPressed(): Boolean

    //重新刷新页面
    fun reload(miniAppInfo: MiniAppInfo)

    //显示视图
    fun showView()
}
