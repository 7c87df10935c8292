package com.duowan.kiwi.immersiveplayer.api.ui

import com.duowan.kiwi.immersiveplayer.api.module.IPageLocationModule

/**
 * 一些组件获取接口
 */
interface IImmerseVideoComponent {
    /**
     * 获取通用能力 module
     */
    fun getModule(): IImmerseVideoModule

    /**
     * 获取 ui module
     */
    fun getUI(): IImmerseVideoUI

    /**
     * 获取setting ui
     */
    fun getVideoSettingUI(): IImmerseVideoSettingUI

    /**
     * 页面位置模块
     */
    fun getPageLocationModule(): IPageLocationModule

}
